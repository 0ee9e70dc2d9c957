/*
 * Holds tint state for a CompoundButton's button drawable and applies it. loadFromAttributes reads
 * the drawable, tint list and tint mode from XML attributes. The setters record a tint list or
 * mode and reapply it at once through applyButtonTint, which tints a mutated wrapper of the
 * current drawable and puts it back on the button. compensateWidth adds the drawable's width on
 * API levels below 17.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

public class CompoundButtonHelper {
    private final CompoundButton button;
    private ColorStateList buttonTintList = null;
    private PorterDuff.Mode buttonTintMode = null;
    private boolean skipNextRefresh;
    /**
     * The has flags record that a setter was called. A tint deliberately set to null is still
     * applied, clearing any tint, while a never-set tint leaves the drawable untouched.
     */
    private boolean hasButtonTint = false;
    private boolean hasButtonTintMode = false;

    public CompoundButtonHelper(CompoundButton button) {
        this.button = button;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = this.button.getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CompoundButton,
                defStyleAttr,
                0
        );
        try {
            boolean usingAppCompat = false;
            // buttonCompat wins over android:button. If its resource cannot be found, the
            // exception is swallowed and android:button is tried instead.
            if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                int resId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (resId != 0) {
                    try {
                        this.button.setButtonDrawable(AppCompatResources.getDrawable(
                                this.button.getContext(),
                                resId
                        ));
                        usingAppCompat = true;
                    } catch (Resources.NotFoundException ignore) {
                    }
                }
            }
            if (!usingAppCompat && a.hasValue(R.styleable.CompoundButton_android_button)) {
                int resId = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (resId != 0) {
                    this.button.setButtonDrawable(AppCompatResources.getDrawable(
                            this.button.getContext(),
                            resId
                    ));
                }
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(
                        this.button,
                        a.getColorStateList(R.styleable.CompoundButton_buttonTint)
                );
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // -1 is read when the attribute holds no int, and null is the fallback mode handed
                // to parseTintMode.
                CompoundButtonCompat.setButtonTintMode(this.button, DrawableUtils.parseTintMode(
                        a.getInt(R.styleable.CompoundButton_buttonTintMode, -1),
                        null
                ));
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if loading a drawable throws.
            a.recycle();
        }
    }

    public void setButtonTintList(ColorStateList tintList) {
        this.buttonTintList = tintList;
        this.hasButtonTint = true;
        applyButtonTint();
    }

    public ColorStateList getButtonTintList() {
        return buttonTintList;
    }

    public void setButtonTintMode(PorterDuff.Mode tintMode) {
        this.buttonTintMode = tintMode;
        this.hasButtonTintMode = true;
        applyButtonTint();
    }

    public PorterDuff.Mode getButtonTintMode() {
        return buttonTintMode;
    }

    // 每两次调用只有一次重新着色，另一次被跳过。
    public void toggleSkipRefresh() {
        // The flag starts false, so the first call reapplies the tint and sets it, the second only
        // clears it, and the third reapplies again.
        if (this.skipNextRefresh) {
            this.skipNextRefresh = false;
        }else {
            this.skipNextRefresh = true;
            applyButtonTint();
        }
    }

    void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
        if (buttonDrawable != null) {
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // mutate keeps the tint from spreading to other drawables that share the same
                // constant state, such as other buttons loaded from the same resource.
                Drawable mutableDrawable = DrawableCompat.wrap(buttonDrawable).mutate();
                if (this.hasButtonTint) {
                    DrawableCompat.setTintList(mutableDrawable, this.buttonTintList);
                }
                if (this.hasButtonTintMode) {
                    DrawableCompat.setTintMode(mutableDrawable, this.buttonTintMode);
                }
                if (mutableDrawable.isStateful()) {
                    // Copies the button's current state, e.g. checked or pressed, so the wrapper
                    // shows the right look before the next state change.
                    mutableDrawable.setState(this.button.getDrawableState());
                }
                this.button.setButtonDrawable(mutableDrawable);
            }
        }
    }

    public int compensateWidth(int originalWidth) {
        // Below API 17 the drawable's intrinsic width is added, e.g. 100 plus a 32-pixel drawable
        // gives 132; from API 17 the width is returned unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(button);
            if (buttonDrawable != null) {
                originalWidth += buttonDrawable.getIntrinsicWidth();
            }
        }
        return originalWidth;
    }

}
