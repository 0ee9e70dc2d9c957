/*
 * Feeds a home-screen RecyclerView from one mixed list of beans, picking a row layout from each
 * item's runtime type. getItemViewType maps an item to a number from 0 to 5, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder repeats the type test to cast the
 * holder and item back. Each holder's init builds its nested adapters once, so binding only swaps
 * their data. Taps inside any row go to the one listener with a code for where they came from: 1
 * category grid, 2 personal pages, 3 time row or goods card, 4 topics, 5 and 6 banners, 7 a More
 * button.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.HomeNewPageBean
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.ui.view.BannerView


/**
 * The list is shared with callers and read again on every tap through list[adapterPosition], so
 * its contents must match what was last notified to the RecyclerView.
 */
class HomeNewAdapter (private val fragment: HomeFragment, val list: MutableList<Any>, private val listener: ResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returns the same backing list, not a copy, so edits made through it change what the adapter
     * shows and still need a notify call.
     */
    val items get() = list



    // A value of 1 replaces the current items, any other value appends to them
    fun updateData(data: Any, updateType: Int){
        if (updateType == 1){
            list.clear()
        }
        // Elements that match none of the bean types tested in getItemViewType end up as view type
        // 4, which onBindViewHolder reads as a list of PictureBean.
        list.addAll(data as Collection<Any>)
        // A full refresh is signalled because the list may have been cleared or appended to, so
        // every visible row rebinds.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        // These numbers must stay in step with getItemViewType; type 5 and any other unmatched
        // number fall to the else branch and get a goods card.
        when(viewType){
            0 ->{
                val binding: PageListTipItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent, false)
                return PageTipViewHolder(binding)
            }
            1 -> {
                val binding: AbstractBannerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_top_item_new, parent, false)
                 return BannerViewHolder(binding)
            }
            2 ->{
                val binding: AbstractTabSectionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_personal_item_new, parent, false)
                return PersonalViewHolder(binding)
            }
            3 -> {
                val binding: AbstractSectionRecyclerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_time_item_new, parent, false)
               return TimeViewHolder(binding)
            }
            4 -> {
                val binding: AbstractImageRecyclerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_tipics_item_new, parent, false)
                return TopicsViewHolder(binding)
            }
            else -> {
                val binding: HomeGoodItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_good_item_new, parent, false)
                return GoodViewHolder(binding)
            }
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * For example, a GoodsLibraryBean with isPersonal true yields 2 and gets a PersonalViewHolder,
     * while one with isPersonal false yields 3 and gets a TimeViewHolder. Any item matching none
     * of the tested classes yields 4.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            list[position] is PageTipBean -> {
                0
            }
            list[position] is HomeNewPageBean -> {
                1
            }
            list[position] is HomeNewPageBean.GoodsLibraryBean -> {
                val goodsLibraryBean = list[position] as HomeNewPageBean.GoodsLibraryBean
                if (goodsLibraryBean.isPersonal) {
                    2
                } else {
                    3
                }
            }
            list[position] is TaobaoGoodBean -> {
                5
            }
            else -> {
                4
            }
        }
    }

    /**
     * Dispatches on getItemViewType again rather than on the holder class, relying on RecyclerView
     * to pass a holder created for the same view type as the item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            getItemViewType(position) == 0 -> {
                (holder as PageTipViewHolder).binding.pageTip = list[position] as PageTipBean
            }
            getItemViewType(position) == 1 -> {
                val mNewBean = list[position] as HomeNewPageBean
                (holder as BannerViewHolder).binding.recyclerViewType.run {
                    // The nested adapter was installed in BannerViewHolder's init, so this cast
                    // holds and only the category items are replaced.
                    val homeTypeAdapter = adapter as HomeTypeAdapter
                    homeTypeAdapter.replaceItems(mNewBean.part2)
                }

                // Empty image lists are skipped, so a banner keeps the images it showed from an
                // earlier bind instead of being cleared.
                if (mNewBean.bannerTop.images.isNotEmpty()) {
                    holder.binding.banner.setImages(mNewBean.bannerTop.images)
                }
                if (mNewBean.bannerBot.images.isNotEmpty()) {
                    holder.binding.botBanner.setImages(mNewBean.bannerBot.images)
                }

            }
            getItemViewType(position) == 2 -> {
                    val goodsLibraryBean = list[position] as HomeNewPageBean.GoodsLibraryBean
                    // Pages are rebuilt from scratch on every bind: one three-column grid
                    // RecyclerView per goodList entry, each with its own GoodAdapter.
                    val views = ArrayList<View>()
                    for (index in goodsLibraryBean.goodList.indices) {
                        val root = LayoutInflater.from(holder.itemView.context).inflate(R.layout.home_fra_personal_view_pager_item, null, false) as RecyclerView
                        root.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                        val goodsContent = goodsLibraryBean.goodList[index]
                        val goodAdapter = GoodAdapter(0, goodsContent, object: ResultCallback{
                            override fun onResult(from: Int, any: Any) {
                                // The inner source code is dropped and replaced by 2, so the
                                // listener only learns that the tap came from the personal
                                // section, plus the tapped item.
                                listener.onResult(2, any)
                            }
                        })
                        root.adapter = goodAdapter
                        views.add(root)
                    }

                (holder as PersonalViewHolder).binding.viewPager.run {
                    // The same views list goes to the pager and to the tab strip, so there is one
                    // indicator per page; an empty goodList leaves both empty.
                    val pagerAdapter = adapter as ViewListPagerAdapter
                    pagerAdapter.setViews(views)
                }
                holder.binding.tabLayout.run{
                    val adapter = adapter as IndicatorAdapter
                    adapter.replaceItems(views)
                }

            }
            getItemViewType(position) == 3 -> {
                val goodsLibraryBean = list[position] as HomeNewPageBean.GoodsLibraryBean
                // Only the nested results list is shown; the horizontal GoodAdapter created in
                // TimeViewHolder's init receives it through replaceData.
                val data = goodsLibraryBean.goods.results.uatm_tbk_item
                (holder as TimeViewHolder).binding.recyclerView.run {
                    val adapter = adapter as GoodAdapter
                    adapter.replaceData(data)
                }
            }
            getItemViewType(position) == 4 -> {
                // This branch is reached for any item that is not one of the tested bean types,
                // and the cast assumes such an item is a list of PictureBean.
                val imageBeans = list[position] as ArrayList<HomeNewPageBean.PictureBean>
                (holder as TopicsViewHolder).binding.recyclerView.run {
                    val adapter = adapter as TopicAdapter
                    adapter.replaceItems(imageBeans)
                }
             }
            else -> {
                val goodsHolder = holder as GoodViewHolder
                val goodData = list[position] as TaobaoGoodBean
                // Glide is tied to the item view, so the request follows that view's lifecycle;
                // the placeholder drawable shows until the picture URL has loaded.
                Glide.with(holder.itemView)
                        .asBitmap()
                        .apply(RequestOptions().placeholder(R.drawable.ic_good_place_holder))
                        .load(goodData.pict_url)
                        .into(goodsHolder.binding.ivGoodImage)
                goodsHolder.binding.tvGoodName.text = goodData.title
                // Commission, final price and sales volume are each inserted as raw values between
                // fixed text labels.
                goodsHolder.binding.tvGoodVipProfit.text = String.format("补贴¥%s元", goodData.commission_money)
                goodsHolder.binding.tvGoodPrice.text = String.format("¥ %s", goodData.final_price)
                goodsHolder.binding.tvGoodVolume.text = String.format("销量 %s", goodData.volume)

                // Both branches set visibility because holders are recycled, so a coupon badge
                // left by a previous item would otherwise stay on screen.
                if (goodData.has_coupon) {
                    goodsHolder.binding.tvGoodSvipProfit.visibility = View.VISIBLE
                    goodsHolder.binding.tvCouponAmount.text = String.format("%s元", goodData.coupon_price)
                } else {
                    goodsHolder.binding.tvGoodSvipProfit.visibility = View.GONE
                }

                // Only items flagged isFirst show the top indicator and the badge image; the else
                // branch hides them again on recycled holders.
                if (goodData.isFirst) {
                    goodsHolder.binding.mTopIndicatorView.visibility = View.VISIBLE
                    goodsHolder.binding.ivTodayCheap.visibility = View.VISIBLE
                } else {
                    goodsHolder.binding.mTopIndicatorView.visibility = View.GONE
                    goodsHolder.binding.ivTodayCheap.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Wires both banners and the category grid once per holder; the fragment receives the top
     * banner through setHeaderListener and the bottom one through setFooterListener.
     */
    inner class BannerViewHolder (val binding: AbstractBannerBinding) : RecyclerView.ViewHolder(binding.root){
        init {
            fragment.setHeaderListener(binding.banner)
            binding.banner.bindOnPageClickListener(object : BannerView.OnPageClickListener{
                override fun onPageClick(position: Int) {
                    // The page index is used directly on bannerTopData, so that list must line up
                    // index for index with bannerTop.images; the bottom banner likewise pairs
                    // bannerBotData with bannerBot.images. A row without a position (being
                    // refreshed or removed) ignores the tap, as the other rows do.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    val bannerBean = (list[adapterPosition] as HomeNewPageBean).bannerTopData[position]
                    listener.onResult(5, bannerBean)
                }
            })

            fragment.setFooterListener(binding.botBanner)
            binding.botBanner.bindOnPageClickListener(object : BannerView.OnPageClickListener {
                override fun onPageClick(position: Int) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    val bannerBean = (list[adapterPosition] as HomeNewPageBean).bannerBotData[position]
                    listener.onResult(6,bannerBean)
                }
            })

            // Five columns for the category grid; HomeTypeAdapter starts empty and gets its items
            // on each bind, with every tap forwarded as code 1.
            val spanCount = 5
            binding.recyclerViewType.layoutManager = GridLayoutManager(itemView.context, spanCount)
            binding.recyclerViewType.adapter = HomeTypeAdapter(mutableListOf(),object : ResultCallback {
                override fun onResult(from: Int, any: Any) {
                    listener.onResult(1, any)
                }
            })
          }
    }

    /**
     * Keeps the tab strip in step with the ViewPager: when a page is selected, its index goes to
     * IndicatorAdapter and the strip redraws.
     */
    inner class PersonalViewHolder(val binding: AbstractTabSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.viewPager.adapter = ViewListPagerAdapter()
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    val indicatorAdapter = binding.tabLayout.adapter as IndicatorAdapter
                    indicatorAdapter.setSelectedPosition(position)
                    (binding.tabLayout.adapter as IndicatorAdapter).notifyDataSetChanged()
                }
            })
            // Set after the page listener is registered, which works because onPageSelected looks
            // up the adapter only when a page changes.
            binding.tabLayout.adapter = IndicatorAdapter(0, mutableListOf())
            val manager = LinearLayoutManager(binding.root.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            binding.tabLayout.layoutManager = manager
            // The More button reports code 7 with the whole GoodsLibraryBean for this row.
            binding.clMore.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // NO_POSITION means the holder has no adapter position (e.g. while its row
                    // is being removed), so the click is ignored rather than indexing the list.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onResult(7, list[adapterPosition])
                    }
                }
            })
        }
    }

    /**
     * Horizontal goods row whose item taps are reported as code 3, the same code the single goods
     * cards use, and whose More button reports code 7 with the row's bean.
     */
    inner class TimeViewHolder(val binding: AbstractSectionRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            val manager = LinearLayoutManager(binding.root.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter= GoodAdapter(1, mutableListOf(), object : ResultCallback{
                override fun onResult(from: Int, any: Any) {
                    listener.onResult(3, any)
                }
            })
            binding.clMore.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onResult(7, list[adapterPosition])
                    }
                }
            })
        }
    }



    /**
     * Horizontal topic list; each tap from TopicAdapter is forwarded with code 4 and the tapped
     * item, whatever source code TopicAdapter passed.
     */
    inner class TopicsViewHolder(val binding: AbstractImageRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            val manager = LinearLayoutManager(binding.root.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = TopicAdapter(mutableListOf(), object : ResultCallback {
                override fun onResult(from: Int, any: Any) {
                   listener.onResult(4, any)
                }
            })
        }
    }

    /**
     * The whole card is clickable and reports code 3 with the TaobaoGoodBean at the holder's
     * current position.
     */
    inner class GoodViewHolder(val binding: HomeGoodItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onResult(3,list[adapterPosition])
                    }
                }
            })
        }
    }
}
