/*
 * Gives typed access to the video-membership page's id'd views and its listener variable. Five
 * channel choices each have a container, an icon and a label, and four duration labels, for one,
 * three, six and twelve months, sit beside tvChargeMonth and the confirm view, so each choice can
 * be restyled on its own. The view fields are final; the listener is a protected field a
 * subclass's setter writes and getListener reads.
 */
package com.dradarix.chaoquan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the video-membership page (fragment_video_vip) and its click listener, which goes on
 * the five channels, the four durations and the confirm button.
 */
public abstract class FragmentVideoVipBinding extends ViewDataBinding {

    /**
     * Twenty-four views arrive by position and are stored by name; five ConstraintLayouts, five
     * ImageViews and ten TextViews at the end sit in runs of one type, so a caller that swaps two
     * of them still compiles but binds the wrong view.
     */
    protected FragmentVideoVipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clIqiyi
        , androidx.constraintlayout.widget.ConstraintLayout clManguo
        , androidx.constraintlayout.widget.ConstraintLayout clSouhu
        , androidx.constraintlayout.widget.ConstraintLayout clTencent
        , androidx.constraintlayout.widget.ConstraintLayout clYouku
        , android.widget.TextView ivConfirmBindBtn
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
        , android.widget.TextView tvOneMonth
        , android.widget.TextView tvSixMonth
        , android.widget.TextView tvSouhu
        , android.widget.TextView tvTencent
        , android.widget.TextView tvThreeMonth
        , android.widget.TextView tvTwelveMonth
        , android.widget.TextView tvYouku
    ) {
        // Base setup runs before any view field is stored, so those fields read null until it
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.clIqiyi = clIqiyi;
        this.clManguo = clManguo;
        this.clSouhu = clSouhu;
        this.clTencent = clTencent;
        this.clYouku = clYouku;
        this.ivConfirmBindBtn = ivConfirmBindBtn;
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
        this.tvOneMonth = tvOneMonth;
        this.tvSixMonth = tvSixMonth;
        this.tvSouhu = tvSouhu;
        this.tvTencent = tvTencent;
        this.tvThreeMonth = tvThreeMonth;
        this.tvTwelveMonth = tvTwelveMonth;
        this.tvYouku = tvYouku;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clIqiyi;
    public final androidx.constraintlayout.widget.ConstraintLayout clManguo;
    public final androidx.constraintlayout.widget.ConstraintLayout clSouhu;
    public final androidx.constraintlayout.widget.ConstraintLayout clTencent;
    public final androidx.constraintlayout.widget.ConstraintLayout clYouku;
    /**
     * A TextView despite its prefix, so TextView methods such as setText apply to it without a
     * cast.
     */
    public final android.widget.TextView ivConfirmBindBtn;
    public final android.widget.ImageView ivIqiyi;
    public final android.widget.ImageView ivManguo;
    public final android.widget.ImageView ivSouhu;
    public final android.widget.ImageView ivTencent;
    public final android.widget.ImageView ivYouku;
    /**
     * Three Guidelines, zero-size invisible helpers that other views are constrained to; moving
     * one, for example with setGuidelinePercent, moves every view attached to it.
     */
    public final androidx.constraintlayout.widget.Guideline mGuideLineClientTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    /**
     * Alone among the TextViews, tvChargeMonth belongs to none of the five channels or four
     * durations.
     */
    public final android.widget.TextView tvChargeMonth;
    public final android.widget.TextView tvIqiyi;
    public final android.widget.TextView tvManguo;
    public final android.widget.TextView tvOneMonth;
    public final android.widget.TextView tvSixMonth;
    public final android.widget.TextView tvSouhu;
    public final android.widget.TextView tvTencent;
    public final android.widget.TextView tvThreeMonth;
    public final android.widget.TextView tvTwelveMonth;
    public final android.widget.TextView tvYouku;

    /**
     * Null at construction; setListener's implementation writes it.
     */
    protected View.OnClickListener mListener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * A null result is normal before any listener is set.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
}
