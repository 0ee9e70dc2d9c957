/*
 * Wraps the system DownloadManager as one shared instance: getInstance creates it on first use,
 * enqueue starts an APK download and returns its id, and getDownloadStatus takes that id to look
 * up the current state. isDownloadManagerEnabled is static and needs no instance.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * 系统下载管理器的封装: enqueues the APK download, reads a download's status and tells whether the
 * system download provider is switched on.
 */
public class DownloadTaskManager {
    private static final String DOWNLOADS_PACKAGE = "com.android.providers.downloads";
    private static DownloadTaskManager instance;
    private final DownloadManager downloadManager;

    private DownloadTaskManager(Context context) {
        // Taken from the application context, so the long-lived manager is not tied to the
        // caller's Activity.
        downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Synchronized so two threads cannot each build an instance; only the first call's context is
     * used, later ones are ignored.
     */
    public static synchronized DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadTaskManager(context);
        }
        return instance;
    }

    /**
     * The user can disable the system download provider; then nothing can be downloaded and the
     * callers send the user to its settings page instead. A device without it cannot download
     * either.
     */
    public static boolean isDownloadManagerEnabled(Context context) {
        try {
            // Throws IllegalArgumentException when the package is not installed, which the catch
            // turns into false.
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOADS_PACKAGE);
            // DEFAULT and ENABLED pass; any disabled state, such as DISABLED_USER after the user
            // turns the app off, gives false.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Downloads url into the public Downloads folder as fileName, with a notification that stays
     * after completion; returns the download id.
     */
    public long enqueue(String url, String title, String description, String fileName) {
        // The Request constructor rejects schemes other than http and https with
        // IllegalArgumentException, so a bad url fails here before anything is queued.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        return downloadManager.enqueue(request);
    }

    /**
     * One of the DownloadManager.STATUS_* values, or -1 when the download is unknown.
     */
    public int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                // False when no download has this id, for example after it was removed, which
                // leads to the -1 below.
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        // -1 matches no STATUS_* constant, all of which are positive.
        return -1;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
