/*
 * Lets the user pick a video membership provider and a duration, then opens HomeTypeActivity with
 * the combined choice. The two picks are two separate single-choice groups: five provider tiles
 * and four month tiles. One click listener is stored on the binding. Each tap writes a label into
 * vipType or duration and restyles every tile in that group. The confirm button joins the two
 * labels and passes the result on. initView must run after the binding exists, because
 * setupClickListener reads it right away.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.databinding.FragmentVideoVipBinding
import com.dradarix.chaoquan.ui.main.home.type.HomeTypeActivity

import kotlinx.android.synthetic.main.fragment_video_vip.*

/**
 * 封装：充值视频会员
 */
class VideoVipFragment : BaseFragment() {

    // Holds the label of the highlighted provider tile. The default is the same string the clIqiyi
    // branch sets, so confirming before any tap sends that label. Nothing in this class restyles
    // the tiles when the view is created, so the default has to match the tile the layout shows as
    // selected.
    private var vipType = "爱奇艺会员"
    // Holds the duration label and is appended after vipType on confirm. The default matches the
    // tvOneMonth branch, for the same reason as vipType. Neither field is saved by this class, so
    // a recreated fragment starts again from these defaults.
    private var duration = "1个月"

    companion object {
        /**
         * The bundle is empty and nothing in this class reads arguments. It only gives the
         * fragment a non-null arguments object.
         */
        fun newInstance(): VideoVipFragment {
            val fragment = VideoVipFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        // setupClickListener casts binding to FragmentVideoVipBinding, and that class comes from
        // this layout. Returning another layout here makes that cast throw ClassCastException.
        return R.layout.fragment_video_vip
    }

    // Left empty, so becoming visible again neither resets nor refreshes the selections. The user
    // sees whatever was picked earlier in this instance.
    override fun onUserVisible() {
    }

    // The only setup step. It wires clicks and does not read or write either selection field.
    override fun initView() {
        setupClickListener()
    }

    // The listener is assigned to the binding's listener property. This cast depends on the layout
    // id returned above.
    private fun setupClickListener() {
        (binding as FragmentVideoVipBinding).listener = object : View.OnClickListener {
            override fun onClick(v: View) {
                // Dispatches on the clicked view's id. Ids that match no branch do nothing, so any
                // extra clickable view sharing this listener is silently ignored.
                when (v.id) {
                    // Each provider branch sets all five tiles explicitly instead of only the old
                    // and the new one, so the previous selection never has to be tracked. Adding a
                    // provider means adding its reset lines to every branch and a full branch of
                    // its own.
                    R.id.clIqiyi -> {
                        vipType = "爱奇艺会员"

                        clIqiyi.setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        // context!! throws NullPointerException if a click arrives after the
                        // fragment is detached. The same applies to every color lookup below.
                        tvIqiyi.setTextColor(ContextCompat.getColor(context!!, R.color.white))

                        clYouku.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvYouku.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clTencent.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvTencent.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clSouhu.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvSouhu.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clManguo.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvManguo.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                    }
                    // Same pattern as clIqiyi: this tile gets the select background and white
                    // text, and the other four are reset.
                    R.id.clYouku -> {
                        vipType = "优酷土豆会员"

                        clIqiyi.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvIqiyi.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clYouku.setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        tvYouku.setTextColor(ContextCompat.getColor(context!!, R.color.white))

                        clTencent.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvTencent.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clSouhu.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvSouhu.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clManguo.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvManguo.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                    }
                    // Same pattern, with the third tile selected.
                    R.id.clTencent -> {
                        vipType = "腾讯视频会员"

                        clIqiyi.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvIqiyi.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clYouku.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvYouku.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clTencent.setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        tvTencent.setTextColor(ContextCompat.getColor(context!!, R.color.white))

                        clSouhu.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvSouhu.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clManguo.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvManguo.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                    }
                    // Same pattern, with the fourth tile selected.
                    R.id.clSouhu -> {
                        vipType = "搜狐视频会员"

                        clIqiyi.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvIqiyi.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clYouku.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvYouku.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clTencent.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvTencent.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clSouhu.setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        tvSouhu.setTextColor(ContextCompat.getColor(context!!, R.color.white))

                        clManguo.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvManguo.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                    }
                    // Same pattern, with the last provider tile selected.
                    R.id.clManguo -> {
                        vipType = "芒果TV会员"

                        clIqiyi.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvIqiyi.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clYouku.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvYouku.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clTencent.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvTencent.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clSouhu.setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        tvSouhu.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        clManguo.setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        tvManguo.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                    }

                    // The duration group uses the item drawables whose names begin with
                    // fra_phone_money instead of the provider drawables. It follows the same
                    // pattern of restyling all four month tiles. It changes only duration and
                    // leaves the provider selection alone.
                    R.id.tvOneMonth -> {
                        duration = "1个月"

                        tvOneMonth.setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
                        tvOneMonth.setTextColor(ContextCompat.getColor(context!!, R.color.white))

                        tvThreeMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvThreeMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        tvSixMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvSixMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        tvTwelveMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvTwelveMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                    }
                    // Selects three months and resets the other three month tiles.
                    R.id.tvThreeMonth -> {
                        duration = "3个月"

                        tvOneMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvOneMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        tvThreeMonth.setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
                        tvThreeMonth.setTextColor(ContextCompat.getColor(context!!, R.color.white))

                        tvSixMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvSixMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        tvTwelveMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvTwelveMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                    }
                    // Selects six months and resets the other three month tiles.
                    R.id.tvSixMonth -> {
                        duration = "6个月"

                        tvOneMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvOneMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        tvThreeMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvThreeMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        tvSixMonth.setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
                        tvSixMonth.setTextColor(ContextCompat.getColor(context!!, R.color.white))

                        tvTwelveMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvTwelveMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                    }
                    // Selects twelve months and resets the other three month tiles.
                    R.id.tvTwelveMonth -> {
                        duration = "12个月"

                        tvOneMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvOneMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        tvThreeMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvThreeMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        tvSixMonth.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        tvSixMonth.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))

                        tvTwelveMonth.setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
                        tvTwelveMonth.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                    }
                    // Confirm does no checks, because both fields always hold a value from a
                    // default or an earlier tap.
                    R.id.ivConfirmBindBtn -> {

                        // Plain concatenation with no separator. For example, tapping tvSixMonth
                        // with the default provider gives "爱奇艺会员" + "6个月" = "爱奇艺会员6个月".
                        val type = vipType + duration

                        var intent = Intent(context, HomeTypeActivity::class.java)
                        // The same combined string goes into both the "type" extra and the "name"
                        // extra. A change to the label format changes both values.
                        intent.putExtra("type", type)
                        intent.putExtra("name", type)
                        // Always true from this screen. It tells the receiving activity nothing
                        // about which tiles were picked beyond what the type string already
                        // carries.
                        intent.putExtra("isCharge", true)
                        // Starts the activity on top without finishing this fragment. Returning
                        // shows the same selections, because the fields keep their values.
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
