package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Base for bar views that measure and place children in a row, fade their own visibility, and
 * consume all touch and hover events.
 */
public abstract class AbstractActionBarView extends ViewGroup {
  /** Height of the bar's content area. */
  protected int contentHeight;

  /**
   * Set by animateVisibility, and cleared when that animation ends without being cancelled.
   */
  protected ViewPropertyAnimatorCompat currentAnimation;

  /** The animator listener of the current visibility animation, if any. */
  protected final VisibilityAnimatorListener visibilityListener =
      new VisibilityAnimatorListener();

  /**
   * The real overflow menu for this action bar, if present. appcompat's ActionMenuPresenter is
   * package-private, so it is reached through the public ActionMenuView that owns it.
   */
  protected ActionMenuView menuPresenter;

  /** The overflow menu. */
  protected ActionMenuView menuView;

  /** The themed context to use for inflating popup menus. */
  protected final Context themedContext;

  // used to intercept inconsistent touch and hover event sequences
  private boolean touchBlocked;
  private boolean hoverBlocked;

  AbstractActionBarView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  protected AbstractActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedValue tv = new TypedValue();
    // Falls back to the given context when the theme has no popup theme or it resolves to resource
    // 0.
    if (context.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, tv, true)
        && tv.resourceId != 0) {
      themedContext = new ContextThemeWrapper(context, tv.resourceId);
    } else {
      themedContext = context;
    }
  }

  @Override
  protected void onConfigurationChanged(android.content.res.Configuration newConfig) {
    // Action bar can change size on configuration changes.
    // Reread the desired height from the theme-specified style.
    super.onConfigurationChanged(newConfig);
    TypedArray a =
        getContext().obtainStyledAttributes(
            null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
    // Falls back to 0 when the style sets no height; setContentHeight then requests a new layout.
    setContentHeight(a.getLayoutDimension(R.styleable.ActionBar_height, 0));
    // The TypedArray must be recycled once read.
    a.recycle();

    if (menuPresenter != null) {
      menuPresenter.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    final int action = ev.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      // Defensively reset touch blocked state.
      touchBlocked = false;
    }

    if (!touchBlocked) {
      final boolean handled = super.onTouchEvent(ev);
      if (action == MotionEvent.ACTION_DOWN && !handled) {
        // The dispatch didn't handle this initial ACTION_DOWN, so
        // we should block all subsequent events in this sequence.
        touchBlocked = true;
      }
    }

    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      // Clear the touch blocked flag at the end of each sequence.
      touchBlocked = false;
    }

    // Always true, so touches on the bar never reach views below it, even while the sequence is
    // blocked.
    return true;
  }

  @Override
  public boolean onHoverEvent(MotionEvent ev) {
    final int action = ev.getActionMasked();
    if (action == MotionEvent.ACTION_HOVER_ENTER) {
      // Defensively reset hover blocked state.
      hoverBlocked = false;
    }

    if (!hoverBlocked) {
      final boolean handled = super.onHoverEvent(ev);
      if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
        // The dispatch didn't handle this initial ACTION_HOVER_ENTER, so
        // we should block all subsequent events in this sequence.
        hoverBlocked = true;
      }
    }

    if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
      // Clear the hover blocked flag at the end of each sequence.
      hoverBlocked = false;
    }

    // Hover events are likewise always consumed, blocked or not.
    return true;
  }

  public void setContentHeight(int height) {
    contentHeight = height;
    requestLayout();
  }

  public int getContentHeight() {
    return contentHeight;
  }

  public int getAnimatedVisibility() {
    // While a fade runs, this reports the target visibility rather than the current one, which
    // stays VISIBLE until the fade ends.
    return currentAnimation != null ? visibilityListener.visibility : getVisibility();
  }

  public ViewPropertyAnimatorCompat animateVisibility(int visibility, long duration) {
    // Cancel first, so the old fade's listener is marked cancelled before the shared listener is
    // pointed at the new one.
    if (currentAnimation != null) {
      currentAnimation.cancel();
    }
    if (visibility == VISIBLE) {
      // Fading in from hidden starts fully transparent, while an already visible bar fades from
      // its current alpha.
      if (getVisibility() != VISIBLE) {
        setAlpha(0f);
      }
      final ViewPropertyAnimatorCompat anim = ViewCompat.animate(this).alpha(1f);
      anim.setDuration(duration);
      anim.setListener(visibilityListener.withAnimation(anim, visibility));

      return anim;
    } else {
      final ViewPropertyAnimatorCompat anim = ViewCompat.animate(this).alpha(0f);
      anim.setDuration(duration);
      anim.setListener(visibilityListener.withAnimation(anim, visibility));
      return anim;
    }
  }

  @Override
  public void setVisibility(int visibility) {
    // An explicit change cancels any fade, so the fade cannot later apply its own target. Setting
    // the current value again leaves a running fade alone.
    if (visibility != getVisibility()) {
      if (currentAnimation != null) {
        currentAnimation.cancel();
      }
      super.setVisibility(visibility);
    }
  }

  /** Asks the menu presenter, if any, whether its overflow menu is showing. */
  public boolean isOverflowMenuShowing() {
    return menuPresenter != null && menuPresenter.isOverflowMenuShowing();
  }

  /**
   * Measure a child view to fit within the specified dimensions.
   *
   * @param child Child view to measure
   * @param availableWidth Width of measure spec to apply
   * @param childSpecHeight Height of measure spec to apply
   * @param spacing Space to keep after the child
   * @return Remaining available space within availableWidth, less the measured width of the child
   *     and the spacing.
   */
  protected int measureChild(
      View child, int availableWidth, int childSpecHeight, int spacing) {
    child.measure(
        MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), childSpecHeight);
    // Clamped at 0. For example, 300 available with a child 120 wide and spacing 16 gives 164, and
    // a 320-wide child gives 0.
    return Math.max(0, availableWidth - child.getMeasuredWidth() - spacing);
  }

  /**
   * Positions a child view within the provided dimensions, relative to x.
   *
   * @param child Child view to position
   * @param x Right edge if reverse is true, left edge otherwise
   * @param y Top edge
   * @param contentHeight Height of the content area
   * @param reverse true to layout child from right to left
   * @return Width of the positioned view, negated when reverse is true.
   */
  protected int layoutChild(
      View child, int x, int y, int contentHeight, boolean reverse) {
    final int childWidth = child.getMeasuredWidth();
    final int childHeight = child.getMeasuredHeight();
    // Centers the child vertically: with contentHeight 56 and a 24-high child, the top is y + 16.
    // Odd leftovers round down, and a child taller than the content starts above y.
    final int childTop = y + (contentHeight - childHeight) / 2;

    if (reverse) {
      child.layout(x - childWidth, childTop, x, childTop + childHeight);
    } else {
      child.layout(x, childTop, x + childWidth, childTop + childHeight);
    }
    // The signed width lets callers add it to x in either direction.
    return reverse ? -childWidth : childWidth;
  }

  /**
   * @param x Current offset
   * @param totalSize Amount to move the offset by
   * @param reverse true to reverse the computation
   * @return A new x offset, moved back when reverse is true
   */
  protected static int computeChildOffset(
      int x, int totalSize, boolean reverse) {
    // For example, x 100 and totalSize 40 give 140, or 60 when reversed.
    return reverse ? x - totalSize : x + totalSize;
  }

  /**
   * One instance is reused for every fade, and withAnimation retargets it, so the cancelled flag
   * is reset in onAnimationStart.
   */
  public class VisibilityAnimatorListener implements ViewPropertyAnimatorListener {
    int visibility;

    private boolean cancelled = false;

    protected VisibilityAnimatorListener() {
    }

    public VisibilityAnimatorListener withAnimation(ViewPropertyAnimatorCompat anim, int visibility) {
      currentAnimation = anim;
      this.visibility = visibility;
      return this;
    }

    @Override
    public void onAnimationStart(View view) {
      // Calls the superclass directly, because the overridden setVisibility would cancel the fade
      // that is starting.
      AbstractActionBarView.super.setVisibility(VISIBLE);
      cancelled = false;
    }

    @Override
    public void onAnimationEnd(View view) {
      // A cancelled fade does not apply its target visibility.
      if (cancelled) {
        return;
      }
      // Cleared first, so getAnimatedVisibility falls back to getVisibility from here on.
      currentAnimation = null;
      AbstractActionBarView.super.setVisibility(visibility);
    }

    @Override
    public void onAnimationCancel(View view) {
      cancelled = true;
    }
  }
}
