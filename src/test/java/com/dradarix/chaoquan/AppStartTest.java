/*
 * Mixes real sleeps with main-looper idling. waitFor polls a value against wall-clock time and
 * runs due main-thread work between polls, while the splash checks depend on real seconds passing.
 * saveScreen idles first, so the drawn frame includes pending layout and posts.
 */
package com.dradarix.chaoquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.data.bean.TaobaoGoodBean;
import com.dradarix.chaoquan.manage.MyApplication;
import com.dradarix.chaoquan.ui.main.MainActivity;
import com.dradarix.chaoquan.ui.main.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.function.Supplier;

import testsupport.Backend;
import unnamed.HomeFragment;
import unnamed.HomeNewAdapter;

/**
 * The app started as a phone starts it: the Application, the splash asking for its permissions,
 * the user granting them, the splash timer, then the main screen with its four tabs and the home
 * feed from the backend replacement. Each screen shown is saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Before
    public void backend() {
        Backend.start();
        Backend.reset();
    }

    /**
     * Returns the first non-null value, or null on timeout. Each poll runs only tasks already due
     * on the main looper, then sleeps 50 ms, so 5000 ms allows about 100 polls.
     */
    private static <T> T waitFor(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        T result;
        while ((result = value.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the loop, so work posted during the last poll has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** Draws what the activity's window shows into target/screens/name.png. */
    static void saveScreen(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; an unlaid-out window gives zero sizes, and
        // createBitmap rejects those.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // basedir is used when the system property is set; otherwise the PNGs go under the working
        // directory.
        File dir = new File(System.getProperty("basedir", "."), "target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startsLikeAPhone() throws Exception {
        // The Application ran its inits
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getAppContext());
        assertNotNull(MyApplication.getWxApi());

        // The launcher opens the splash: its image, and the permission request
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splashActivity = splash.get();
        ImageView image = splashActivity.findViewById(R.id.ivSplashImage);
        // The image can be set after setup returns, so the test polls up to 5 s for a drawable.
        assertNotNull(waitFor(image::getDrawable, 5000));
        ShadowActivity.PermissionsRequest request = shadowOf(splashActivity).getLastRequestedPermission();
        assertNotNull(request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.READ_PHONE_STATE"));
        // Under Robolectric, requestPermissions shows up as a started activity carrying the
        // REQUEST_PERMISSIONS action.
        Intent dialog = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", dialog.getAction());
        saveScreen(splashActivity, "splash");

        // Nothing moves on while the permissions are missing
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        // 3.5 s is longer than the delay allowed after the grant. A timer started at creation
        // regardless of permissions would already have opened the next screen.
        assertEquals(null, shadowOf(splashActivity).getNextStartedActivity());

        // The user grants them in the system dialog, which then closes and the splash resumes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Pausing before the result and resuming after it matches what an activity sees when a
        // dialog covers it and then leaves.
        splash.pause();
        splashActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Taken after the result is delivered, so the elapsed time counts only what follows the
        // grant.
        long grantedAt = System.currentTimeMillis();
        splash.resume();

        // About 3 s later the splash opens the main screen and closes
        Intent next = waitFor(() -> shadowOf(splashActivity).getNextStartedActivity(), 10000);
        assertNotNull(next);
        // At least 2.5 s of wall time must have passed, so a main screen opened right after the
        // grant fails here.
        assertTrue(System.currentTimeMillis() - grantedAt >= 2500);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splashActivity.isFinishing());

        // The main screen: four tabs, the home tab loaded from the backend
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"首页", "分类", "发圈", "我的"};
        for (int i = 0; i < 4; i++) {
            // Each title is read from the tab's custom view, not from the tab's own text.
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tvBotNavTitle);
            assertEquals(titles[i], title.getText().toString());
        }
        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) home = (HomeFragment) fragment;
        }
        assertNotNull(home);
        RecyclerView list = home.getView().findViewById(R.id.mRecyclerView);
        HomeNewAdapter adapter = (HomeNewAdapter) list.getAdapter();
        // The feed loads after setup, so the test polls up to 15 s for the first TaobaoGoodBean in
        // the adapter's mixed list.
        TaobaoGoodBean good = waitFor(() -> {
            for (Object item : adapter.getList()) {
                if (item instanceof TaobaoGoodBean) return (TaobaoGoodBean) item;
            }
            return null;
        }, 15000);
        assertNotNull(good);
        assertTrue(good.isFirst());
        saveScreen(main, "main");
    }
}
