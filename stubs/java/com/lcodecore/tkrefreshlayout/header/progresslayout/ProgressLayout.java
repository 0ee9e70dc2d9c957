// Stand-in for TwinklingRefreshLayout's material header (com.lcodecore:tkrefreshlayout, not served by any
// registry here): a circular progress in a white disc whose arc grows with the pull and spins while refreshing.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class ProgressLayout extends FrameLayout {
    private static final int CIRCLE_DP = 40;
    private static final float MAX_ARC = 0.8f;

    private final CircularProgressDrawable progress;

    public ProgressLayout(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        progress = new CircularProgressDrawable(context);
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.WHITE);
        ImageView circle = new ImageView(context);
        circle.setBackground(disc);
        circle.setImageDrawable(progress);
        circle.setElevation(4 * density);
        int size = (int) (CIRCLE_DP * density);
        addView(circle, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        progress.setColorSchemeColors(colors);
    }

    /** Shows how far the pull has gone: fraction 1 is the height that starts a refresh. */
    public void onPullingDown(float fraction) {
        // Gets only the fraction. The library's IHeaderView method also receives the maximum and
        // standard head heights, and its startAnim takes both as well.
        if (progress.isRunning()) {
            return;
        }
        float shown = Math.min(1f, fraction);
        progress.setArrowEnabled(true);
        progress.setArrowScale(shown);
        progress.setStartEndTrim(0f, MAX_ARC * shown);
        progress.setProgressRotation(fraction / 2f);
    }

    public void startAnim() {
        progress.setArrowEnabled(false);
        progress.start();
    }

    public void reset() {
        progress.stop();
    }
}
