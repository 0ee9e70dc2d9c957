/*
 * Turns an inflated registration layout into a RegisterBaseBinding. mapBindings collects
 * twenty-four slots: the root, six views found by binding tag and seventeen found by id. The
 * private constructor casts them into the base fields. setListener and setVariable store the
 * listener and mark bit 0x1, invalidateAll marks 0x2, and both then request a rebind.
 * executeBindings copies and clears the flags under the lock, and when either bit was set it puts
 * the stored listener on the six tag-located views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;

/**
 * Binds the registration form. Its only variable is a click listener, shared by every view wired
 * in executeBindings.
 */
public class ActivityRegisterBindingImpl extends RegisterBaseBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbering starts at 7 because slot 0 is the root and slots 1 to 6 are filled by
        // mapBindings from the views' binding tags, not by id.
        sViewsWithIds.put(R.id.mGuideLine2, 7);
        sViewsWithIds.put(R.id.mGuideLine3, 8);
        sViewsWithIds.put(R.id.mGuideLineTitleTop, 9);
        sViewsWithIds.put(R.id.mGuideLineTitleLeft, 10);
        sViewsWithIds.put(R.id.mGuideLineInviteCodeTop, 11);
        sViewsWithIds.put(R.id.mGuideLineEditLeft, 12);
        sViewsWithIds.put(R.id.mGuideLineEditRight, 13);
        sViewsWithIds.put(R.id.etInviteCode, 14);
        sViewsWithIds.put(R.id.mGuideLinePhoneTop, 15);
        sViewsWithIds.put(R.id.etPhoneNum, 16);
        sViewsWithIds.put(R.id.mGuideLineCheckCodeTop, 17);
        sViewsWithIds.put(R.id.etCheckCode, 18);
        sViewsWithIds.put(R.id.mGuideLineSendCheckCodeTop, 19);
        sViewsWithIds.put(R.id.tvCheckCodeNum, 20);
        sViewsWithIds.put(R.id.mGuideLinePwdTop, 21);
        sViewsWithIds.put(R.id.etPassword, 22);
        sViewsWithIds.put(R.id.mGuideLineRegisterTop, 23);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 until invalidateAll. After that, 0x1 flags a listener change and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. The private constructor depends on the array layout mapBindings builds
     * from sViewsWithIds.
     */
    public ActivityRegisterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 24 covers slots 0 to 23. It must grow if a higher slot is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is the base constructor's, not slot order. Each cast must match the view
        // type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root
                , 0
                , (EditText) bindings[18]
                , (EditText) bindings[14]
                , (EditText) bindings[22]
                , (EditText) bindings[16]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (Guideline) bindings[17]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[11]
                , (Guideline) bindings[15]
                , (Guideline) bindings[21]
                , (Guideline) bindings[23]
                , (Guideline) bindings[19]
                , (Guideline) bindings[10]
                , (Guideline) bindings[9]
                , (TextView) bindings[20]
                , (View) bindings[6]
                , (TextView) bindings[4]
        );
        // Tags on the tag-located views are cleared once the views are held as fields.
        this.ivBack.setTag(null);
        this.ivDeleteInviteCode.setTag(null);
        this.ivDeletePhoneNum.setTag(null);
        this.ivPassWordVisible.setTag(null);
        // The root layout comes from slot 0 and is held only here. None of the base constructor's
        // arguments receives it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRegister.setTag(null);
        this.tvSendCheckCode.setTag(null);
        // Runs after the root's plain tag is cleared, so that clearing cannot erase the link to
        // this binding that setRootTag writes.
        setRootTag(root);
        // The pass runs later, so a listener set before it runs is wired in the same pass.
        // Example: construct, then setListener(l): the flags become 2 | 1 = 3, and one pass sets l
        // on all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. The listener bit is left for setListener.
            mDirtyFlags = 2;
        }
        // If setListener had already set 0x1, assigning 2 drops that bit. The 0x2 pass still wires
        // the current listener, because executeBindings treats both bits alike.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after setListener, the value is at least 0x1 and this returns true until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null is accepted. The next pass then passes null to setOnClickListener, which removes the
     * click listener from all six views.
     */
    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        // Written before the dirty bit is set, so the pass that bit triggers sees the new value.
        this.listener = Listener;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll. A listener set right after construction
            // leaves 0x3, and both changes are handled in one pass.
            mDirtyFlags |= 0x1;
        }
        // Reports to registered callbacks that property id 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.listener);
        // Calling setListener several times before the pass only sets the same bit again, so the
        // pass wires the last listener stored.
        super.requestRebind();
    }

    /**
     * Generic entry for callers that know the variable only by id. BR.listener is the one id it
     * accepts.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            // The cast throws ClassCastException if the object is not an OnClickListener. Null
            // passes the cast and clears the listeners.
            setListener((android.view.View.OnClickListener) variable);
        } else {
            // Unknown ids leave the listener and the flags untouched and are reported as false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A later setListener sets its bit again and gets its
        // own pass.
        android.view.View.OnClickListener listener = this.listener;

        // Either bit triggers the wiring, so the first pass after construction applies the
        // listener even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view gets the same listener object. Its onClick receives the clicked View, so
            // that one instance can tell the six apart by view id.
            this.ivBack.setOnClickListener(listener);
            this.ivDeleteInviteCode.setOnClickListener(listener);
            this.ivDeletePhoneNum.setOnClickListener(listener);
            this.ivPassWordVisible.setOnClickListener(listener);
            this.tvRegister.setOnClickListener(listener);
            this.tvSendCheckCode.setOnClickListener(listener);
        }
    }

}
