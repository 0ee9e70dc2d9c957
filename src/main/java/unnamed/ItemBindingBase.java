/*
 * Holds the views of one feedback picture cell as final fields set once by the constructor, with
 * no data variables to observe.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a picture cell of the feedback list (feedback_list_item); no variables.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    /**
     * The guideline fields keep their names as given, so Java code refers to guideline_left,
     * guideline_ic_delete_top and the like with underscores, and to guidelinebot without one.
     */
    protected ItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clAddPic
        , androidx.constraintlayout.widget.Guideline guideline_ic_delete_right
        , androidx.constraintlayout.widget.Guideline guideline_ic_delete_top
        , androidx.constraintlayout.widget.Guideline guideline_left
        , androidx.constraintlayout.widget.Guideline guideline_right
        , androidx.constraintlayout.widget.Guideline guideline_top
        , androidx.constraintlayout.widget.Guideline guidelinebot
        , android.widget.ImageView ivDeletePic
        , android.widget.ImageView ivFeedBack
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clAddPic = clAddPic;
        this.guideline_ic_delete_right = guideline_ic_delete_right;
        this.guideline_ic_delete_top = guideline_ic_delete_top;
        this.guideline_left = guideline_left;
        this.guideline_right = guideline_right;
        this.guideline_top = guideline_top;
        this.guidelinebot = guidelinebot;
        this.ivDeletePic = ivDeletePic;
        this.ivFeedBack = ivFeedBack;
    }
    /**
     * The binding sets no content or visibility on clAddPic, ivFeedBack or ivDeletePic. Anything
     * set on them from code stays with the recycled view until it is changed again.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clAddPic;
    public final androidx.constraintlayout.widget.Guideline guideline_ic_delete_right;
    public final androidx.constraintlayout.widget.Guideline guideline_ic_delete_top;
    public final androidx.constraintlayout.widget.Guideline guideline_left;
    public final androidx.constraintlayout.widget.Guideline guideline_right;
    public final androidx.constraintlayout.widget.Guideline guideline_top;
    public final androidx.constraintlayout.widget.Guideline guidelinebot;
    /**
     * ivDeletePic and ivFeedBack are distinct ImageViews, so a tap on the delete icon and a tap on
     * the picture can be told apart by which view carries the listener.
     */
    public final android.widget.ImageView ivDeletePic;
    public final android.widget.ImageView ivFeedBack;
}
