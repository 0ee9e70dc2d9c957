/*
 * Drives the update screen under Robolectric against a test backend. It checks that accepting the
 * update offer hands the download to the system DownloadManager only while the downloads provider
 * package is enabled. While that package is disabled, the screen instead shows a toast and opens
 * the package's app-details settings. The test waits for the button to become ready, accepts the
 * offer once while the package is disabled and once after enabling it, and counts the requests on
 * the shadow DownloadManager after each try.
 */
package com.dradarix.chaoquan.ui.main.me.updateversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.dradarix.chaoquan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testsupport.Backend;
import unnamed.DownloadTaskManager;

/** The update screen downloads through the system DownloadManager only while its provider is enabled. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    /**
     * Package name of the download provider. The test installs a minimal package under this name,
     * and the settings intent must point at it.
     */
    private static final String DOWNLOADS = "com.android.providers.downloads";

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a reset backend, and the granted permissions keep the screen from
        // stopping at a permission prompt.
        Backend.start();
        Backend.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // as on a device, the external storage is mounted and the public Download folder lies in it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Points the public directory at the mounted external storage root, so a download target
        // resolves inside mounted storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // the app keeps one DownloadTaskManager per process; a test's application is a new "process"
        java.lang.reflect.Field instance = DownloadTaskManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the null receiver sets the class-level value, and getInstance
        // below builds a new manager for this test's application.
        instance.set(null, null);
    }

    @Test
    public void aDisabledDownloadProviderSendsTheUserToItsSettingsInsteadOfDownloading() {
        PackageInfo provider = new PackageInfo();
        provider.packageName = DOWNLOADS;
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = DOWNLOADS;
        PackageManager pm = app.getPackageManager();
        // Installs a minimal package under the provider name so that its enabled state can be
        // toggled; DISABLED_USER models the user switching it off.
        shadowOf(pm).installPackage(provider);
        pm.setApplicationEnabledSetting(DOWNLOADS, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        // Taken from the singleton created for this application; every request count below is read
        // from this shadow.
        DownloadManager downloads = DownloadTaskManager.getInstance(app).getDownloadManager();

        UpdateVersionActivity update = Robolectric.buildActivity(UpdateVersionActivity.class).setup().get();
        TextView button = update.findViewById(R.id.tvUpdateVersionBtn);
        // Polls at most 500 rounds, each advancing the main looper 20 ms and sleeping 20 ms of
        // real time, so about 10 s of each, until the button shows the ready label; the real sleep
        // lets work on other threads progress.
        for (int i = 0; i < 500 && !"更新版本".contentEquals(button.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
        // Fails here with a clear mismatch if the label never changed within the 500 rounds.
        assertEquals("更新版本", button.getText().toString());

        acceptOffer(button);
        assertEquals("请启用系统下载功能", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(update).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + DOWNLOADS, settings.getDataString());
        // No request was enqueued while the provider was disabled.
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // After re-enabling, the same accept yields exactly one request and no new started
        // activity, so the settings path was skipped.
        pm.setApplicationEnabledSetting(DOWNLOADS, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        acceptOffer(button);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    /** Taps the update button and "立即更新" in the offer it shows. */
    private static void acceptOffer(TextView button) {
        // The click shows the offer dialog; idling the main looper after the positive button lets
        // work posted by that click run before the caller asserts.
        button.performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            // An interrupt is rethrown unchecked so the test fails instead of silently cutting the
            // wait short.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
