/*
 * Renders one shared mutable list as a RecyclerView of header, tip and goods rows. getItemViewType
 * picks a type from each item's class, and onCreateViewHolder inflates the binding for that type.
 * onBindViewHolder then casts the holder and the item back to the same pair and fills the views.
 * The list passed in is the one the adapter reads, and replaceItems and getItems reach it
 * directly, so every change must be followed by a notify call. Taps in header and goods rows go to
 * listener.onResult as an integer code plus a payload.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.data.bean.UserCenterBean
import java.text.DecimalFormat

/**
 * Mixed list for the "me" page. UserCenterBean.ListBean rows are view type 1, PageTipBean rows are
 * type 3, and every other item is type 0 and must be a TaobaoGoodBean.
 */
class MeFragmentListAdapter(
    private val items: MutableList<Any>,
    private val fragment: MeFragment,
    private val listener: ResultCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the adapter's own list, not a copy. Edits made through it reach the adapter at once
     * but are not drawn until a notify method runs.
     */
    fun getItems() = items

    /**
     * Page 1 replaces the list and later pages append to it. If page 1 comes back empty, the list
     * is cleared. Every row is rebound after the change.
     */
    fun replaceItems(data: List<Any>, requestCode: Int) {
        // Any other code, such as 0 or 2, appends, and nothing filters duplicates, so delivering
        // page 2 twice lists its items twice. For example, page 1 with [a, b] over [x, y, z]
        // leaves [a, b].
        if (requestCode == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only types 1 and 3 get their own layout. Any other view type inflates the goods layout.
        return when (viewType) {
            1 -> {
                // attachToRoot is false because RecyclerView adds the inflated view to the parent
                // itself.
                val binding =
                    DataBindingUtil.inflate<MineBaseBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.fra_me_top_item,
                        parent,
                        false
                    )
                // The holder's init sets the header click listener once per holder, so later binds
                // to other positions reuse it instead of adding another.
                MeTopViewHolder(
                    binding
                )
            }
            3 -> {
                val binding = DataBindingUtil.inflate<PageListTipItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.page_list_tip_item,
                    parent,
                    false
                )
                PageTipViewHolder(binding)
            }
            else -> {
                val binding =
                    DataBindingUtil.inflate<GoodInnerBindingBase>(
                        LayoutInflater.from(parent.context),
                        R.layout.good_list_item,
                        parent,
                        false
                    )
                // GoodViewHolder installs its click listener in init, and that listener reads the
                // position at tap time, not at creation.
                GoodViewHolder(binding)
            }
        }

    }

    override fun getItemCount() = items.size

    /**
     * Anything that is neither ListBean nor PageTipBean maps to 0. onBindViewHolder then casts it
     * to TaobaoGoodBean, and any other class throws there.
     */
    override fun getItemViewType(position: Int): Int {
        // For example, the list [ListBean, PageTipBean, TaobaoGoodBean] yields the types 1, 3 and
        // 0.
        return when {
            items[position] is UserCenterBean.ListBean -> 1
            items[position] is PageTipBean -> 3
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the item. RecyclerView binds a holder only to positions
        // whose type matches the one it was created for, which is what keeps the holder casts
        // below valid.
        when (getItemViewType(position)) {
            1 -> {
                // "#0.00" keeps at least one integer digit and exactly two decimals. For example,
                // 5 becomes "5.00" and 0.5 becomes "0.50".
                val decimalFormat = DecimalFormat("#0.00")
                val bean = items[position] as UserCenterBean.ListBean
                val binding = holder as MeTopViewHolder
                binding.binding.tvUserName.text = bean.merchname
                // With no invite code, both the code and its copy button are hidden, so the copy
                // click never runs for this row. The else branch sets them back to VISIBLE because
                // holders are recycled.
                if (bean.requestcode == "") {
                    binding.binding.tvUserInviteCode.visibility = View.GONE
                    binding.binding.tvCopyUserInviteCode.visibility = View.GONE
                } else {
                    binding.binding.tvUserInviteCode.text = String.format("邀请码：%s", bean.requestcode)
                    binding.binding.tvUserInviteCode.visibility = View.VISIBLE
                    binding.binding.tvCopyUserInviteCode.visibility = View.VISIBLE
                }
                // DecimalFormat rounds half-even, so a value of 0.125 shows as ¥0.12 and 0.375 as
                // ¥0.38.
                binding.binding.tvUserBalance.text =
                    String.format("¥%s", decimalFormat.format(bean.qcredit1))
                binding.binding.tvTodayEvaluateProfit.text =
                    String.format("¥%s", decimalFormat.format(bean.todayEstimate))
                binding.binding.tvTotalEvaluateProfit.text =
                    String.format("¥%s", decimalFormat.format(bean.qcredit3))

                // The level defaults to "7" when unset. Levels "0" and "7" share one badge, and
                // any level not listed uses the level-3 badge.
                val identity: Int = when (AppUtils.getPreference("user_level", "7")) {
                    "7" -> R.drawable.ic_user_identity_7
                    "2" -> R.drawable.ic_user_identity_2
                    "1" -> R.drawable.ic_user_identity_1
                    "0" -> R.drawable.ic_user_identity_7
                    else -> R.drawable.ic_user_identity_3
                }
                // The level preference is read on every bind, so a changed user_level shows once
                // the header is rebound, for instance after replaceItems. Every branch above
                // yields a badge, so a recycled header never keeps an earlier one.
                binding.binding.ivBannerBg.setImageResource(
                    identity
                )

                // If the avatar fails to load, the default thumb is shown, also cropped to a
                // circle.
                Glide.with(holder.itemView)
                    .asBitmap()
                    .load("http://images.example/" + bean.headimgurl)
                    .apply(
                        RequestOptions().circleCrop().error(R.drawable.ic_tribe_boy_thumb)
                    )
                    .into(binding.binding.ivUserImage)
            }

            2 -> {
                val bean = items[position] as UserCenterBean.ListBean
                val binding = holder as MeTopViewHolder
                binding.binding.tvUserName.text = bean.merchname
                if (AppUtils.getPreference("user_level", "7") != "7" && bean.requestcode != "") {
                    binding.binding.tvUserInviteCode.text =
                        String.format("邀请码：%s", bean.requestcode)
                    binding.binding.tvUserInviteCode.visibility = View.VISIBLE
                    binding.binding.tvCopyUserInviteCode.visibility = View.VISIBLE
                } else {
                    binding.binding.tvUserInviteCode.visibility = View.GONE
                    binding.binding.tvCopyUserInviteCode.visibility = View.GONE
                }
                binding.binding.tvUserBalance.text =
                    String.format("¥%s", bean.qcredit1)
                binding.binding.tvTodayEvaluateProfit.text = String.format("¥%s", bean.todayEstimate)
                binding.binding.tvTotalEvaluateProfit.text = String.format("¥%s", bean.qcredit3)
                Glide.with(holder.itemView)
                    .asBitmap()
                    .load("http://images.example/" + bean.headimgurl)
                    .apply(
                        RequestOptions().circleCrop().error(R.drawable.ic_tribe_boy_thumb)
                    )
                    .into(binding.binding.ivUserImage)
            }
            3 -> {

                val binding = holder as PageTipViewHolder
                val data = items[position] as PageTipBean
                // No view is set by hand here, so the row's content depends only on the pageTip
                // variable.
                binding.binding.pageTip = data


            }
            else -> {
                val decimalFormat = DecimalFormat("#0.00")
                val item = items[position] as TaobaoGoodBean
                val binding = holder as GoodViewHolder
                // The container's tag holds the URL already loaded, so the image is only reloaded when it changes
                if (binding.binding.clGoodContainer.tag == null || binding.binding.clGoodContainer.tag != item.pict_url) {
                    if (binding.binding.clGoodContainer.tag != null) {
                        binding.binding.clGoodContainer.tag = null
                    }
                    // For example, a holder tagged with URL A and now bound to a good with URL B
                    // loads B, and the placeholder shows until the bitmap arrives.
                    Glide.with(holder.itemView)
                        .asBitmap()
                        .apply(
                            RequestOptions().placeholder(R.drawable.ic_good_place_holder)
                        )
                        .load(item.pict_url)
                        .into(binding.binding.ivGoodImage)
                    // The URL is recorded after the request starts, so rebinding the same item
                    // skips Glide and keeps the current image.
                    binding.binding.clGoodContainer.tag = item.pict_url
                }
                binding.binding.tvGoodName.text = item.title
                // volume goes in through %s unchanged, so 1200 shows as 销量 1200 with no grouping
                // separator.
                binding.binding.tvGoodVolume.text =
                    String.format("销量 %s", item.volume)
                binding.binding.tvGoodPrice.text =
                    String.format("¥ %s", decimalFormat.format(item.final_price.toDouble()))
                // For example, a commission_money of 3 shows as 补贴¥3.00元.
                binding.binding.tvGoodVipProfit.text = String.format(
                    "补贴¥%s元",
                    decimalFormat.format(item.commission_money.toDouble())
                )
                // Visibility is set in both branches because a recycled holder may still show the
                // previous good's coupon.
                if (item.has_coupon) {
                    // For example, a coupon_price of 5 shows as ¥5.00. The value is read only when
                    // has_coupon is true, so a good without a coupon never reads it.
                    binding.binding.tvCouponAmount.text =
                        String.format("¥%s", decimalFormat.format(item.coupon_price.toDouble()))
                    binding.binding.tvCouponAmount.visibility = View.VISIBLE
                } else {
                    binding.binding.tvCouponAmount.visibility = View.GONE
                }
            }
        }

    }


    /**
     * A tap on a good reports code 15 together with the item at the current position.
     */
    inner class GoodViewHolder(val binding: GoodInnerBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is created once per holder and reads adapterPosition at tap time, so it
         * reports whichever good the holder currently shows. After notifyDataSetChanged and before
         * the next layout, adapterPosition is NO_POSITION. A tap in that window is dropped instead
         * of indexing the list with -1.
         */
        init {
            binding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The payload is the list element itself, a TaobaoGoodBean for goods rows, not
                    // a copy.
                    listener.onResult(15, items[adapterPosition])
                }
            }
        }

    }

    /**
     * This is the header row holder. It routes clicks only by view id, so a tap on a view whose id
     * has no branch below sends nothing.
     */
    inner class MeTopViewHolder(val binding: MineBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // A single listener is shared through data binding by all clickable views in the
            // header and dispatched by view id. Code 0 carries the invite code; every other code
            // sends an empty string.
            binding.listener = View.OnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Each branch pairs an icon id with a text id, so a tap on either sends the
                    // same code. For example, tvMeOrder and ivMeOrder both send 5.
                    when (it.id) {
                        R.id.ivSetting -> {
                            listener.onResult(1, "")
                        }
                        R.id.tvMeProfit, R.id.ivMeProfit -> {
                            listener.onResult(4, "")
                        }
                        R.id.tvMeOrder, R.id.ivMeOrder -> {
                            listener.onResult(5, "")
                        }
                        R.id.tvMeTeam, R.id.ivMeTeam -> {
                            listener.onResult(6, "")
                        }
                        R.id.tvMeCollect, R.id.ivMeCollect -> {
                            listener.onResult(7, "")
                        }
                        R.id.tvMeInviteFriend, R.id.ivMeInviteFriend -> {
                            listener.onResult(8, "")
                        }
                        R.id.tvMeNewTeach, R.id.ivMeNewTeach -> {
                            listener.onResult(9, "")
                        }
                        R.id.tvMeVip, R.id.ivMeVip -> {
                            listener.onResult(10, "")
                        }
                        R.id.tvMeProblem, R.id.ivMeProblem -> {
                            listener.onResult(12, "")
                        }
                        R.id.tvMeCustomerService, R.id.ivMeCustomerService -> {
                            listener.onResult(13, "")
                        }
                        R.id.tvMeAboutUs, R.id.ivMeAboutUs -> {
                            listener.onResult(14, "")
                        }
                        R.id.tvCopyUserInviteCode -> {
                            // This cast holds only while this holder is bound to ListBean rows,
                            // that is, view type 1.
                            val item: UserCenterBean.ListBean =
                                items[adapterPosition] as UserCenterBean.ListBean
                            // requestcode is passed as stored, without the 邀请码 prefix shown in the
                            // row.
                            listener.onResult(0, item.requestcode)
                        }
                        R.id.tvCopyUserWithDraw -> {
                            listener.onResult(2, "")
                        }
                        R.id.clUpdateVip -> {
                            listener.onResult(3, "")
                        }
                    }
                }
            }
        }

    }


}
