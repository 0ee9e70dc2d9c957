/*
 * Builds the video-membership binding on a FragmentVideoVipBinding base and keeps one click
 * listener on ten clickable views: five container views, four text options and the confirm button.
 * The public constructor has mapBindings fill 25 slots. The private constructor passes all 24
 * child views to the base constructor, then clears tags and schedules the first pass. setListener
 * or setVariable sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings clears both under
 * the lock and applies the current listener when either was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.databinding.FragmentVideoVipBinding;

/**
 * Binds the video-membership layout. Ten views share one click listener, and nothing else is
 * bound.
 */
public class FragmentVideoVipBindingImpl extends FragmentVideoVipBinding {

    /**
     * Null, so mapBindings is given no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 11 to 24 come from ids. Slots 1 to 10 are the bound views, located through their
        // tags.
        viewsWithIds.put(R.id.mGuideLineLeft, 11);
        viewsWithIds.put(R.id.mGuideLineRight, 12);
        viewsWithIds.put(R.id.mGuideLineClientTop, 13);
        viewsWithIds.put(R.id.ivIqiyi, 14);
        viewsWithIds.put(R.id.tvIqiyi, 15);
        viewsWithIds.put(R.id.ivYouku, 16);
        viewsWithIds.put(R.id.tvYouku, 17);
        viewsWithIds.put(R.id.ivTencent, 18);
        viewsWithIds.put(R.id.tvTencent, 19);
        viewsWithIds.put(R.id.ivSouhu, 20);
        viewsWithIds.put(R.id.tvSouhu, 21);
        viewsWithIds.put(R.id.ivManguo, 22);
        viewsWithIds.put(R.id.tvManguo, 23);
        viewsWithIds.put(R.id.tvChargeMonth, 24);
    }
    // views
    private final ConstraintLayout root;

    /**
     * Works on a root that is already inflated. The array mapBindings returns is used by the
     * private constructor and not kept.
     */
    public FragmentVideoVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-five slots, 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewsWithIds));
    }
    /**
     * The first five arguments come from slots 1, 5, 4, 3 and 2, in the order of the base
     * constructor's parameters.
     */
    private FragmentVideoVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots jump around. Each cast must
        // match the view type in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (Guideline) bindings[13]
            , (Guideline) bindings[11]
            , (Guideline) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            );
        // Clears the lookup tags on all ten plan views and on the root. The order among them does
        // not matter.
        this.clIqiyi.setTag(null);
        this.clYouku.setTag(null);
        this.clTencent.setTag(null);
        this.clSouhu.setTag(null);
        this.clManguo.setTag(null);
        this.tvOneMonth.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvThreeMonth.setTag(null);
        this.tvSixMonth.setTag(null);
        this.tvTwelveMonth.setTag(null);
        this.ivConfirmBindBtn.setTag(null);
        // Stores this binding as the root's tag before the first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything, and 0x1 means only the listener changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a pass clears the flags, and again after any later
        // setListener or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marked under the lock, so a pass running now either sees it or leaves it for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles only BR.listener, and any other id returns false with no side effect. A value
        // that is not a listener throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all ten views get the same object in this pass.
        android.view.View.OnClickListener listener = mListener;
        // 0x3 is 0x1 or 0x2, and both cases re-apply the same listener to all ten plans.
        if ((dirtyFlags & 0x3L) != 0) {

            // The shared listener receives the clicked View and must branch on it to know which
            // plan was picked.
            this.clIqiyi.setOnClickListener(listener);
            this.clYouku.setOnClickListener(listener);
            this.clTencent.setOnClickListener(listener);
            this.clSouhu.setOnClickListener(listener);
            this.clManguo.setOnClickListener(listener);
            this.tvOneMonth.setOnClickListener(listener);
            this.tvThreeMonth.setOnClickListener(listener);
            this.tvSixMonth.setOnClickListener(listener);
            this.tvTwelveMonth.setOnClickListener(listener);
            this.ivConfirmBindBtn.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
