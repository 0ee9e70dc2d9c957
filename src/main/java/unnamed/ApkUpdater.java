/*
 * Runs a self-update of the app through the system DownloadManager. checkAndUpdate reads the last
 * download id from default shared preferences, asks DownloadTaskManager for its status, then does
 * one of three things. It installs the finished APK, leaves a running download alone, or calls
 * startDownload to enqueue a new one and store its id. A finished file is installed only when
 * getArchiveInfo and isNewerVersion show a higher versionCode of this same package.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dradarix.chaoquan.R;

import java.io.File;

public class ApkUpdater {
    public static final String TAG = "bbj";

    public static void checkAndUpdate(final Context context, String downloadUrl, String title, String fileName) {
        if (!isExternalStorageMounted()) {
            ToastHelper.Companion.getInstance().showToast("\u66f4\u65b0\u5931\u8d25\uff0c\u8bf7\u76f4\u63a5\u626b\u63cf\u4e8c\u7ef4\u7801\u4e0b\u8f7d\u6700\u65b0\u7248");
            return;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means no download has been recorded; startDownload writes this key.
        long downloadId = pref.getLong("extra_download_id", -1L);
        if (downloadId != -1L) {
            DownloadTaskManager downloadTaskManager = DownloadTaskManager.getInstance(context);
            int status = downloadTaskManager.getDownloadStatus(downloadId);

            if (status == DownloadManager.STATUS_SUCCESSFUL) { //下载文件已存在
                // Null when DownloadManager has no successful row or no local URI for the id; that
                // case skips the removal below and downloads again.
                File existed = findDownloadedFile(context, downloadId);
                if (existed != null) { //已下载且下载完成
                    // A file deleted from disk still yields a path here. Parsing it gives null,
                    // isNewerVersion returns false, and the record is removed and fetched again.
                    PackageInfo info = getArchiveInfo(context, existed.getAbsolutePath());
                    boolean isNew = isNewerVersion(info, context);    //当前版本低于安装文件版本
                    if (isNew) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0以上要使用FileProvider
                            Uri apkUri = FileProvider.getUriForFile(context, "com.dradarix.chaoquan.provider", existed);
                            installApk(context, apkUri);
                        } else {//Android 7.0以下使用Uri.fromFile
                            Uri uri = Uri.fromFile(existed);
                            installApk(context, uri);
                        }
                        return;
                    } else {
                        // An APK that is not newer, e.g. versionCode 11 with 11 installed, is
                        // dropped from DownloadManager before a fresh download starts.
                        downloadTaskManager.getDownloadManager().remove(downloadId);
                    }
                }
                startDownload(context, downloadUrl, title, fileName);
            } else if (status != DownloadManager.STATUS_RUNNING){
                startDownload(context, downloadUrl, title, fileName);
            } else {//正在下载
                Log.d(TAG, "apk is already downloading " + status);
            }
        } else {//downloadId = -1 生成下载任务
            startDownload(context, downloadUrl, title, fileName);
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static void startDownload(Context context, String downloadUrl, String title, String fileName) {
        DownloadTaskManager mDownloadManager = DownloadTaskManager.getInstance(context);

        long downloadId = mDownloadManager.enqueue(downloadUrl, title, "\u4e0b\u8f7d\u5b8c\u6210\u540e\u70b9\u51fb\u6253\u5f00", fileName);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so a checkAndUpdate call right after this sees the new id;
        // the previous download is not removed here.
        preferences.edit().putLong("extra_download_id", downloadId).commit();

        Log.d(TAG, "apk start download " + downloadId);
    }

    /**
     * *
     * 安装apk
     */
    public static void installApk(Context context, Uri contentUri) {
        // Callers pass a content URI on Android 7.0 and up and a file URI below it, as
        // checkAndUpdate does.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            //android 8.0 以上需要手动打开开关
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 the user must allow this app to install packages. Until then
                // the settings screen opens instead, and the update has to be triggered again.
                boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                if (!haveInstallPermission) {
                    ToastHelper.Companion.getInstance().showToast("\u8bf7\u6253\u5f00\u5141\u8bb8\u81ea\u52a8\u5b89\u88c5" + context.getString(R.string.app_name) + "\u6743\u9650");
                    openInstallPermissionSettings(context);
                    return;
                }
            }

        } else {
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }

        // Required because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void openInstallPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*
     * 获取安装包信息
     */
    private static PackageInfo getArchiveInfo(Context context, String filepath) {
        PackageManager pm = context.getPackageManager();
        // Parses the APK without installing it; the result is null when the file is missing or not
        // a valid package.
        PackageInfo info = pm.getPackageArchiveInfo(filepath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info;
        }
        return null;
    }


    /**
     * @return 版本比较
     * 如果传进来的info非空并且和当前版本packagename一致且versionCode高于当前版本则新
     */
    private static boolean isNewerVersion(PackageInfo info, Context context) {
        // True only for the same package with a strictly higher versionCode: archive 12 against
        // installed 11 gives true, 11 against 11 gives false.
        if (info == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        if (info.packageName.equals(packageName)) {
            try {
                PackageInfo now = pm.getPackageInfo(packageName, 0);
                if (info.versionCode > now.versionCode) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static File findDownloadedFile(Context context, long downloadId) {
        File file = null;

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadId != -1L) {
            DownloadManager.Query query = new DownloadManager.Query();
            // The status filter makes a pending, running or failed download return no row, and so
            // null.
            query.setFilterById(downloadId).setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = dm.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uri = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uri)) {
                        file = new File(Uri.parse(uri).getPath());
                    }
                }
                cur.close();
            }
        }
        return file;
    }

}
