/*
 * Abstract base of a generated binding. A subclass finds the row's views and passes them to the
 * constructor, which stores each one in a public final field so callers can reach it directly
 * instead of calling findViewById. The binding has no variables and no observed fields, so nothing
 * is rebound after construction.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a settlement order row (activity_order_item_settlement); no variables.
 */
public abstract class OrderItemBaseBinding extends ViewDataBinding {

    /**
     * Each argument is assigned to the field of the same name, so the call must keep this exact
     * order. Two TextViews swapped in the call would still compile and land in each other's
     * fields.
     */
    protected OrderItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout collect_item_content
        , android.widget.TextView estimate_reward
        , androidx.constraintlayout.widget.Guideline guideline_left
        , androidx.constraintlayout.widget.Guideline guideline_right
        , androidx.constraintlayout.widget.Guideline guideline_top
        , androidx.constraintlayout.widget.Guideline guidelineTop1
        , androidx.constraintlayout.widget.Guideline guidelineTop2
        , androidx.constraintlayout.widget.Guideline guidelineTop3
        , androidx.constraintlayout.widget.Guideline guidelinebot
        , android.widget.ImageView ivOrderImage
        , android.widget.TextView textView5
        , android.widget.TextView tvEvaluateProfit
        , android.widget.TextView tvOrderCreateTime
        , android.widget.TextView tvOrderMoney
        , android.widget.TextView tvOrderName
        , android.widget.TextView tvOrderSettleTime
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.collect_item_content = collect_item_content;
        this.estimate_reward = estimate_reward;
        this.guideline_left = guideline_left;
        this.guideline_right = guideline_right;
        this.guideline_top = guideline_top;
        this.guidelineTop1 = guidelineTop1;
        this.guidelineTop2 = guidelineTop2;
        this.guidelineTop3 = guidelineTop3;
        this.guidelinebot = guidelinebot;
        this.ivOrderImage = ivOrderImage;
        this.textView5 = textView5;
        this.tvEvaluateProfit = tvEvaluateProfit;
        this.tvOrderCreateTime = tvOrderCreateTime;
        this.tvOrderMoney = tvOrderMoney;
        this.tvOrderName = tvOrderName;
        this.tvOrderSettleTime = tvOrderSettleTime;
    }
    /**
     * Declared after the constructor, which Java allows. The fields are final, so each holds the
     * same view for the binding's whole life.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout collect_item_content;
    public final android.widget.TextView estimate_reward;
    /**
     * Guideline views only anchor other views in the ConstraintLayout and are never drawn. Code
     * may move one, for example with setGuidelinePercent.
     */
    public final androidx.constraintlayout.widget.Guideline guideline_left;
    public final androidx.constraintlayout.widget.Guideline guideline_right;
    public final androidx.constraintlayout.widget.Guideline guideline_top;
    public final androidx.constraintlayout.widget.Guideline guidelineTop1;
    public final androidx.constraintlayout.widget.Guideline guidelineTop2;
    public final androidx.constraintlayout.widget.Guideline guidelineTop3;
    public final androidx.constraintlayout.widget.Guideline guidelinebot;
    /**
     * The only image view in the row; every other content view is a TextView.
     */
    public final android.widget.ImageView ivOrderImage;
    public final android.widget.TextView textView5;
    public final android.widget.TextView tvEvaluateProfit;
    public final android.widget.TextView tvOrderCreateTime;
    public final android.widget.TextView tvOrderMoney;
    public final android.widget.TextView tvOrderName;
    public final android.widget.TextView tvOrderSettleTime;
}
