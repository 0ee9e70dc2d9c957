// Stand-in for TwinklingRefreshLayout's load-more footer (com.lcodecore:tkrefreshlayout, not served by any
// registry here): a small grey circular progress whose arc grows with the pull up and spins while loading.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class LoadingView extends FrameLayout {
    private static final int CIRCLE_DP = 32;
    private static final float MAX_ARC = 0.8f;

    private final CircularProgressDrawable progress;

    public LoadingView(Context context) {
        super(context);
        progress = new CircularProgressDrawable(context);
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        progress.setColorSchemeColors(Color.GRAY);
        ImageView circle = new ImageView(context);
        circle.setImageDrawable(progress);
        int size = (int) (CIRCLE_DP * getResources().getDisplayMetrics().density);
        addView(circle, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** Shows how far the pull up has gone: fraction 1 is the height that starts a load-more. */
    public void onPullingUp(float fraction) {
        // Gets only the fraction. The library's IBottomView method also receives the maximum and
        // standard footer heights, and its startAnim takes them too.
        if (progress.isRunning()) {
            return;
        }
        progress.setStartEndTrim(0f, MAX_ARC * Math.min(1f, fraction));
        progress.setProgressRotation(fraction / 2f);
    }

    public void startAnim() {
        progress.start();
    }

    public void reset() {
        progress.stop();
    }
}
