// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served by any registry here): a
// layout around one content view. A pull down while the target is at its top shows the header and, released
// past the header's height, starts a refresh (onRefresh); a pull up at the target's end, or with auto load-more
// a scroll of a RecyclerView target to its end, starts a load-more (onLoadMore). finishRefreshing and
// finishLoadmore end them. With over-scroll on, a pull where refresh or load-more is off still stretches the
// content and springs back; a float refresh shows the header over the content instead of moving it.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING_MORE = 4;

    private static final int HEAD_HEIGHT_DP = 60;
    private static final int BOTTOM_HEIGHT_DP = 60;
    /** A pull can stretch to twice the height that starts the action. */
    private static final int MAX_PULL_FACTOR = 2;
    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_MS = 250;

    private final int headHeight;
    private final int bottomHeight;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean floatRefresh;
    private boolean autoLoadMore;

    private View contentView;
    private View targetView;
    private ProgressLayout headerView;
    private LoadingView bottomView;
    private RefreshListenerAdapter refreshListener;

    private int state = IDLE;
    private float downY;
    private float lastY;
    /** How far the content is pulled: down when positive, up when negative. */
    private float offset;
    private ValueAnimator offsetAnimator;

    private final RecyclerView.OnScrollListener autoLoadListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && autoLoadMore && enableLoadmore && state == IDLE
                    && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    /**
     * The attributes are only passed to FrameLayout. The library reads its tr_ XML attributes
     * here, such as head heights and the enable flags, so in this stub those can be set only
     * through the setters.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headHeight = (int) (HEAD_HEIGHT_DP * density);
        bottomHeight = (int) (BOTTOM_HEIGHT_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        if (targetView == null) {
            setTargetView(contentView);
        }
        if (headerView == null) {
            setHeaderView(new ProgressLayout(getContext()));
        }
        if (bottomView == null) {
            setBottomView(new LoadingView(getContext()));
        }
    }

    /**
     * Takes only a ProgressLayout, while the library's setHeaderView accepts any IHeaderView.
     */
    public void setHeaderView(ProgressLayout header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
        applyOffset(offset);
    }

    /**
     * Takes only a LoadingView, while the library's setBottomView accepts any IBottomView.
     */
    public void setBottomView(LoadingView bottom) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight, Gravity.BOTTOM));
        applyOffset(offset);
    }

    /** The view whose scroll position decides whether a pull refreshes or loads more. */
    public void setTargetView(View target) {
        if (targetView instanceof RecyclerView) {
            ((RecyclerView) targetView).removeOnScrollListener(autoLoadListener);
        }
        targetView = target;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(autoLoadListener);
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        refreshListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
        applyOffset(offset);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void finishRefreshing() {
        if (state != REFRESHING) {
            return;
        }
        state = IDLE;
        headerView.reset();
        animateOffset(0);
    }

    public void finishLoadmore() {
        if (state != LOADING_MORE) {
            return;
        }
        state = IDLE;
        bottomView.reset();
        animateOffset(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startPull(ev.getY())) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == PULLING_DOWN || state == PULLING_UP) {
                    float value = offset + (ev.getY() - lastY) * DRAG_RATE;
                    lastY = ev.getY();
                    if (state == PULLING_DOWN) {
                        applyOffset(Math.max(0f, Math.min(value, headHeight * MAX_PULL_FACTOR)));
                    } else {
                        applyOffset(Math.min(0f, Math.max(value, -bottomHeight * MAX_PULL_FACTOR)));
                    }
                } else {
                    startPull(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Starts a pull when the finger has moved past the slop towards an end the target has reached. */
    private boolean startPull(float y) {
        if (state != IDLE) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && (enableRefresh || enableOverScroll) && !canTargetScroll(-1)) {
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && (enableLoadmore || enableOverScroll) && !canTargetScroll(1)) {
            state = PULLING_UP;
        } else {
            return false;
        }
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        lastY = y;
        return true;
    }

    private void release() {
        if (state == PULLING_DOWN) {
            if (enableRefresh && offset >= headHeight) {
                startRefresh();
                return;
            }
        } else if (state == PULLING_UP) {
            if (enableLoadmore && -offset >= bottomHeight) {
                startLoadMore();
                return;
            }
        } else {
            return;
        }
        state = IDLE;
        animateOffset(0);
    }

    /**
     * This method and startLoadMore are private here, so only a gesture can start them. The
     * library makes them public, so a refresh or load-more can be started from code.
     */
    private void startRefresh() {
        state = REFRESHING;
        headerView.startAnim();
        animateOffset(headHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING_MORE;
        bottomView.startAnim();
        animateOffset(-bottomHeight);
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    private boolean canTargetScroll(int direction) {
        return targetView != null && targetView.canScrollVertically(direction);
    }

    private void animateOffset(float to) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofFloat(offset, to);
        offsetAnimator.setDuration(ANIM_MS);
        offsetAnimator.addUpdateListener(animation -> applyOffset((float) animation.getAnimatedValue()));
        offsetAnimator.start();
    }

    private void applyOffset(float value) {
        offset = value;
        float down = Math.max(value, 0f);
        float up = Math.min(value, 0f);
        if (headerView != null) {
            headerView.setTranslationY(down - headHeight);
            if (state == PULLING_DOWN) {
                headerView.onPullingDown(down / headHeight);
            }
        }
        if (bottomView != null) {
            bottomView.setTranslationY(bottomHeight + up);
            if (state == PULLING_UP) {
                bottomView.onPullingUp(-up / bottomHeight);
            }
        }
        if (contentView != null) {
            contentView.setTranslationY(floatRefresh ? up : value);
        }
    }
}
