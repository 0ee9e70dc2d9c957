/*
 * Abstract data-binding base for a title-bar layout that holds two icons, three guidelines, the
 * toolbar ConstraintLayout and the title text as public final fields. InviteFriendBinding builds
 * it from mapped view slots 3, 7, 2, 4, 6, 1 and 5, in parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBarBinding extends ViewDataBinding {


    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView inviteIcon;
    @NonNull
    public final Guideline guidelineOne;
    @NonNull
    public final Guideline guidelineTwo;
    @NonNull
    public final Guideline guidelineBtnTop;
    @NonNull
    public final ConstraintLayout toolBarContainer;
    @NonNull
    public final TextView titleText;

    /**
     * The three Guideline parameters share a type, so a caller that swaps two of them still
     * compiles but binds the wrong view; this order must match the casts in the subclass.
     */
    protected BaseTitleBarBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView backIcon
        , ImageView inviteIcon
        , Guideline guidelineOne
        , Guideline guidelineTwo
        , Guideline guidelineBtnTop
        , ConstraintLayout toolBarContainer
        , TextView titleText
    ) {
        // localFieldCount is passed on unchanged; the subclass passes 0.
        super(bindingComponent, root_, localFieldCount);
        this.backIcon = backIcon;
        this.inviteIcon = inviteIcon;
        this.guidelineOne = guidelineOne;
        this.guidelineTwo = guidelineTwo;
        this.guidelineBtnTop = guidelineBtnTop;
        this.toolBarContainer = toolBarContainer;
        this.titleText = titleText;
    }
}
