package com.dradarix.chaoquan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the video-membership page (fragment_video_vip) and its click listener, which goes on
 * the ten plan buttons.
 */
public abstract class FragmentVideoVipBinding extends ViewDataBinding {

    protected FragmentVideoVipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout planOne
        , androidx.constraintlayout.widget.ConstraintLayout planFive
        , androidx.constraintlayout.widget.ConstraintLayout planFour
        , androidx.constraintlayout.widget.ConstraintLayout planThree
        , androidx.constraintlayout.widget.ConstraintLayout planTwo
        , android.widget.TextView planTen
        , android.widget.ImageView ivIqiyi
        , android.widget.ImageView ivManguo
        , android.widget.ImageView ivSouhu
        , android.widget.ImageView ivTencent
        , android.widget.ImageView ivYouku
        , androidx.constraintlayout.widget.Guideline mGuideLineClientTop
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , android.widget.TextView tvChargeMonth
        , android.widget.TextView tvIqiyi
        , android.widget.TextView tvManguo
        , android.widget.TextView planSix
        , android.widget.TextView planEight
        , android.widget.TextView tvSouhu
        , android.widget.TextView tvTencent
        , android.widget.TextView planSeven
        , android.widget.TextView planNine
        , android.widget.TextView tvYouku
    ) {
        super(bindingComponent, root, localFieldCount);
        this.planOne = planOne;
        this.planFive = planFive;
        this.planFour = planFour;
        this.planThree = planThree;
        this.planTwo = planTwo;
        this.planTen = planTen;
        this.ivIqiyi = ivIqiyi;
        this.ivManguo = ivManguo;
        this.ivSouhu = ivSouhu;
        this.ivTencent = ivTencent;
        this.ivYouku = ivYouku;
        this.mGuideLineClientTop = mGuideLineClientTop;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineRight = mGuideLineRight;
        this.tvChargeMonth = tvChargeMonth;
        this.tvIqiyi = tvIqiyi;
        this.tvManguo = tvManguo;
        this.planSix = planSix;
        this.planEight = planEight;
        this.tvSouhu = tvSouhu;
        this.tvTencent = tvTencent;
        this.planSeven = planSeven;
        this.planNine = planNine;
        this.tvYouku = tvYouku;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout planOne;
    public final androidx.constraintlayout.widget.ConstraintLayout planFive;
    public final androidx.constraintlayout.widget.ConstraintLayout planFour;
    public final androidx.constraintlayout.widget.ConstraintLayout planThree;
    public final androidx.constraintlayout.widget.ConstraintLayout planTwo;
    public final android.widget.TextView planTen;
    public final android.widget.ImageView ivIqiyi;
    public final android.widget.ImageView ivManguo;
    public final android.widget.ImageView ivSouhu;
    public final android.widget.ImageView ivTencent;
    public final android.widget.ImageView ivYouku;
    public final androidx.constraintlayout.widget.Guideline mGuideLineClientTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final android.widget.TextView tvChargeMonth;
    public final android.widget.TextView tvIqiyi;
    public final android.widget.TextView tvManguo;
    public final android.widget.TextView planSix;
    public final android.widget.TextView planEight;
    public final android.widget.TextView tvSouhu;
    public final android.widget.TextView tvTencent;
    public final android.widget.TextView planSeven;
    public final android.widget.TextView planNine;
    public final android.widget.TextView tvYouku;

    protected View.OnClickListener mListener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
}
