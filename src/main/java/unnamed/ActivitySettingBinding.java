/*
 * Wires one click listener onto the thirteen clickable views of the settings layout, while the
 * toolbar views are only held for callers to use. The constructor maps the inflated layout into a
 * 17-slot array, passes the slots to SettingBinding and ends with invalidateAll, so the first
 * rebind always runs. setListener or setVariable stores the listener and raises a dirty bit, and
 * executeBindings later takes and clears the bits under the lock and attaches the listener once
 * per change. Both bits share one long: 0x1 for a new listener and 0x2 for a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;

/**
 * Binds activity_setting to the view fields of SettingBinding. The listener goes on the views
 * tagged binding_N.
 */
public class ActivitySettingBinding extends SettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 14 to 16 to the three toolbar views found by id, while slots 1 to 13 come from
     * the layout's binding tags, so a new entry must not reuse a number from either set.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 14);
        sViewsWithIds.put(R.id.ivBack, 15);
        sViewsWithIds.put(R.id.tvToolBarTitle, 16);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 17 covers slots 0 to 16, so a view given slot 17 or higher would need
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow SettingBinding's parameter order, not slot order: the first
        // argument is slot 15 and the last is slot 2. A wrong index throws ClassCastException only
        // when the two views differ in type, so two TextViews could be swapped without any error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapBindings has filled the slots, the binding tags have done their job, so they are
        // cleared on the root and the thirteen clickable views. The toolbar views, found by id,
        // are left as they are.
        this.mboundView0.setTag(null);
        this.ivUserImage.setTag(null);
        this.tvUserName.setTag(null);
        this.ivEditName.setTag(null);
        this.tvChangeUserAlipay.setTag(null);
        this.ivUserAlipayArrow.setTag(null);
        this.tvChangeUserPassWord.setTag(null);
        this.ivUserPassWordArrow.setTag(null);
        this.tvChangeUserPhone.setTag(null);
        this.ivUserPhoneArrow.setTag(null);
        this.tvChangeUserVersion.setTag(null);
        this.ivUserVersionArrow.setTag(null);
        this.tvChangeUserCache.setTag(null);
        this.tvLogOut.setTag(null);
        setRootTag(root);
        // Called last, so a full rebind is marked once every field is set. Until a listener is
        // given, that rebind attaches null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors, so a pending 0x1 is dropped. Nothing is lost, since
                // executeBindings treats 0x2 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. The initial -1 is replaced by 0x2 in the constructor, and
            // executeBindings brings the value back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is refused with false. For BR.listener, a value that is not an
        // OnClickListener fails the cast with ClassCastException.
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {
        // Two calls before the rebind leave the flags at 0x1 and attach only the second listener,
        // since executeBindings reads this field when it runs.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a concurrent setListener
            // either lands in this pass or sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;

        // 0x3 is listener changed or full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a fresh binding holds 0x2, and setListener makes it 0x3. Since 0x3 & 0x3 is
            // nonzero, all thirteen views get the listener once, and a later pass with 0 skips
            // them.
            this.ivUserImage.setOnClickListener(listener);
            this.tvUserName.setOnClickListener(listener);
            this.ivEditName.setOnClickListener(listener);
            this.tvChangeUserAlipay.setOnClickListener(listener);
            this.ivUserAlipayArrow.setOnClickListener(listener);
            this.tvChangeUserPassWord.setOnClickListener(listener);
            this.ivUserPassWordArrow.setOnClickListener(listener);
            this.tvChangeUserPhone.setOnClickListener(listener);
            this.ivUserPhoneArrow.setOnClickListener(listener);
            this.tvChangeUserVersion.setOnClickListener(listener);
            this.ivUserVersionArrow.setOnClickListener(listener);
            this.tvChangeUserCache.setOnClickListener(listener);
            this.tvLogOut.setOnClickListener(listener);
        }
    }
}
