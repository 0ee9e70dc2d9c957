/*
 * Shows a looping image carousel. setImages stores the list, builds one view per image plus a copy
 * at each end, installs an adapter and opens on the first real image. Pager events come back to
 * this view, which jumps without animation from an end copy to the matching real page. It records
 * the raw position and passes events on to bound listeners, such as the indicator, and to a select
 * listener as a 0-based index. An Rx interval moves the pager every 3 seconds while
 * autoScrollEnabled is true. Touches, lifecycle callbacks and the BannerItem hooks switch that
 * flag, and onDestroy disposes the timer.
 */
package com.dradarix.chaoquan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Scroller
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dradarix.chaoquan.R
import unnamed.AppUtils
import unnamed.BannerItem
import unnamed.RoundCornersTransform
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit

/**
 * 轮播View
 */
class BannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleListener, BannerItem, ViewPager.OnPageChangeListener {

    /**
     * Assigned in initView from the inflated layout, so it is ready once construction finishes.
     */
    lateinit var mViewPager: BannerViewPager   //轮播图盒子
    /**
     * Assigned only when needIndicator is true; every use below is guarded by that flag, since
     * reading it unassigned throws.
     */
    private lateinit var mBannerIndicator: BannerIndicator     //轮播指示器
    /**
     * Count of real images; the pager holds pageCount + 2 pages.
     */
    private var pageCount = 0                 //图片数量
    /**
     * Raw pager position from 0 to pageCount + 1, written by onPageSelected and by the timer; the
     * timer advances from it.
     */
    var currentItem = 0               //当前索引
    /**
     * Null while no timer runs; startAutoScroll only creates one when this is null.
     */
    private var disposable: Disposable? = null
    /**
     * Each receives raw pager positions, not image indexes.
     */
    var onPageChangeListeners = mutableListOf<ViewPager.OnPageChangeListener>()
    var onPageClickListener: OnPageClickListener? = null
    var onPageSelectListener: OnPageSelectListener? = null
    /**
     * Each entry is either an Int drawable resource or a String URL.
     */
    var imageUrls = mutableListOf<Any>()
    private val pageViews = mutableListOf<View>()
    /**
     * 1 and 2 pick their placeholder drawables, and any other value picks the third. Only 3 also
     * switches to the placeholder layout, drops the page margin and keeps the home indicator
     * placement.
     */
    var placeHolderType = 1
    var needIndicator = true //是否需要指示器
    private var autoScrollEnabled = true //是否允许自动滚动
    /**
     * Corner radius in dp; 0 turns rounding off.
     */
    var cornerRadius = 0
    var isHome = false

    init {
        // Attributes must be set before initView, which depends on placeHolderType, needIndicator
        // and isHome.
        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyleAttr, 0)
        placeHolderType = attr.getInt(R.styleable.BannerView_banner_placeHolderType, 1)
        cornerRadius = attr.getInt(R.styleable.BannerView_banner_cornerRadius, 0)
        needIndicator = attr.getBoolean(R.styleable.BannerView_banner_needIndicator, true)
        isHome = attr.getBoolean(R.styleable.BannerView_banner_isHome, false)
        initView()
    }

    private fun initView() {
        // Type 3 inflates a different layout. Both layouts are read for the same pager and
        // indicator ids.
        val rootView = if (placeHolderType == 3) {
            LayoutInflater.from(context).inflate(R.layout.banner_layout_place_holder, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.banner_layout, this, true)
        }
        mViewPager = rootView.findViewById(R.id.mViewPager) as BannerViewPager
        if (needIndicator) {
            mBannerIndicator = rootView.findViewById(R.id.mBannerIndicator) as BannerIndicator
            // Home banners replace the indicator's layout params: it is pinned to the bottom
            // guideline and centred between the root container's edges. Any constraints set in XML
            // are dropped.
            if (isHome && placeHolderType != 3) {
                val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                params.bottomToBottom = R.id.mGuideLineBottom
                params.startToStart = R.id.mRootContainer
                params.endToEnd = R.id.mRootContainer
                mBannerIndicator.layoutParams = params
            }
        }
        hookScroller()
    }

    /**
     * Replaces the pager's mScroller with one built from the interpolator in its static field
     * sInterpolator. This forces every animated page change to take 800ms. If either field is
     * missing, the default scroller stays.
     */
    private fun hookScroller() {
        try {
            val viewPagerScroller = ViewPager::class.java.getDeclaredField("mScroller")
            viewPagerScroller.isAccessible = true
            val interpolators = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolators.isAccessible = true
            // Both startScroll overloads pass 800 and ignore any duration the pager asks for.
            val scroller = object : Scroller(context, interpolators.get(null) as Interpolator) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, 800)
                }

                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
                    super.startScroll(startX, startY, dx, dy, 800)
                }
            }
            viewPagerScroller.set(mViewPager, scroller)
        } catch (e: NoSuchFieldException) {

        } catch (e: IllegalAccessException) {

        }
    }

    /**
     * 设置数据源
     */
    fun setImages(list: List<Any>) {
        // Order matters: storeImages sets pageCount, which loadPageViews reads, and setupViewPager
        // sizes the pager from pageViews.
        storeImages(list)
        loadPageViews()
        setupViewPager()
    }

    private fun storeImages(list: List<Any>) {
        imageUrls.clear()
        imageUrls.addAll(list)
        pageCount = imageUrls.size
    }

    /**
     * Builds pageCount + 2 views, with a copy at each end for looping, in place of the views of
     * the images set before. For example, images A B C become C A B C A. An empty list builds no
     * views.
     */
    private fun loadPageViews() {
        pageViews.clear()
        if (imageUrls.isEmpty()) {
            println("no pic 。。。。")
            return
        }
        // The inclusive range yields pageCount + 2 positions; 0 and pageCount + 1 are the copies.
        for (position in (0..pageCount + 1)) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val image: Any = when (position) {
                0 -> imageUrls[pageCount - 1]
                pageCount + 1 -> imageUrls[0]
                else -> imageUrls[position - 1]
            }
            pageViews.add(imageView)
            val placeHolder = when (placeHolderType) {
                1 -> {
                    R.drawable.ic_app_place_holder1
                }
                2 -> {
                    R.drawable.ic_app_place_holder2
                }
                else -> R.drawable.ic_app_place_holder3
            }
            val requestOptions = RequestOptions().placeholder(placeHolder)
            // An Int is loaded as a resource. Anything else is cast to String, so any other type
            // throws ClassCastException here.
            if (image is Int) {
                val glideRequest = Glide.with(context).load(image)
                if (cornerRadius != 0) {
                    // Radius converted from dp to pixels before the rounded-corner transform is
                    // applied.
                    val corner = AppUtils.dp2px(context, cornerRadius.toFloat())
                    glideRequest.apply(requestOptions.transform(RoundCornersTransform(context, corner))).into(imageView)
                } else {
                    glideRequest.apply(requestOptions).into(imageView)
                }
            } else {
                // Spaces are stripped from the URL before loading.
                val url: String = (image as String).replace(" ", "")
                val glideRequest = Glide.with(context).load(url)
                if (cornerRadius != 0) {
                    val corner = AppUtils.dp2px(context, cornerRadius.toFloat())
                    glideRequest.apply(requestOptions.transform(RoundCornersTransform(context, corner))).into(imageView)
                } else {
                    glideRequest.apply(requestOptions).into(imageView)
                }
            }
            imageView.setOnClickListener {
                // Reports the view's index minus one. For A B C, a tap on the leading copy reports
                // -1 and a tap on the trailing copy reports 3.
                onPageClickListener?.onPageClick(pageViews.indexOf(imageView) - 1)
            }
        }
    }

    private fun setupViewPager() {
        // Removed first, so setting new images does not register this listener twice.
        mViewPager.removeOnPageChangeListener(this)
        mViewPager.addOnPageChangeListener(this)
        // A fresh adapter each time, so the pager rebuilds its pages from the new pageViews.
        mViewPager.adapter = BannerPagerAdapter()
        if (placeHolderType != 3) {
            // 24dp gap between pages, converted with the display density.
            mViewPager.pageMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        }
        // Position 1 is the first real image, because position 0 is the copy of the last one.
        mViewPager.currentItem = 1
        // Keeps every page attached; for 3 images there are 5 views, so the limit is 4.
        mViewPager.offscreenPageLimit = pageViews.size - 1
        currentItem = 1
        //如果只有一张图不允许滚动
        if (imageUrls.size == 1) {
            mViewPager.scrollable = false
            if (needIndicator)
                mBannerIndicator.visibility = View.GONE
        } else {
            mViewPager.scrollable = true
            if (needIndicator) {
                mBannerIndicator.visibility = View.VISIBLE
                mBannerIndicator.setupDots(imageUrls.size)
                mBannerIndicator.bindBannerView(this)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // A press pauses auto-scroll until the finger lifts or the gesture ends. This view
            // sees the events before the pager does.
            MotionEvent.ACTION_DOWN -> autoScrollEnabled = false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE
            -> autoScrollEnabled = true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // When a drag starts on an end copy, the pager first moves to the matching real page,
            // so the swipe can carry on past the edge. With 3 images, 4 goes to 1 and 0 goes to 3.
            ViewPager.SCROLL_STATE_DRAGGING -> {
                //停在首尾的占位页时无动画跳到对应的真实页
                if (currentItem == pageCount + 1) {
                    mViewPager.setCurrentItem(1, false)
                } else if (currentItem == 0) {
                    mViewPager.setCurrentItem(pageCount, false)
                }
            }
            // The same jump runs once a scroll settles, so the pager never rests on a copy.
            ViewPager.SCROLL_STATE_IDLE -> {
                if (currentItem == pageCount + 1) {
                    mViewPager.setCurrentItem(1, false)
                } else if (currentItem == 0) {
                    mViewPager.setCurrentItem(pageCount, false)
                }
            }
        }
        // Listeners hear the state after any jump has already been requested.
        onPageChangeListeners.forEach {
            it.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        onPageChangeListeners.forEach {
            it.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        // The timer continues from this value.
        currentItem = position
        onPageChangeListeners.forEach {
            it.onPageSelected(position)
        }
        onPageSelectListener?.apply {
            // Raw position to image index: with 3 images, 4 gives 0, 0 gives 2 and 2 gives 1.
            val index = when {
                position == pageCount + 1 -> {
                    0
                }
                position == 0 -> {
                    pageCount - 1
                }
                else -> {
                    position - 1
                }
            }
            this.onPageSelect(index)
        }
    }

    override fun onStart() {
        // Turns scrolling on and starts a timer only if none is running.
        autoScrollEnabled = true
        startAutoScroll()
        println("onStart")
    }

    override fun onStop() {
        // Only pauses: the timer keeps ticking, but its ticks do nothing.
        autoScrollEnabled = false
        println("onStop")
    }

    /**
     * Disposes the timer, so a later onStart() starts a new one.
     */
    override fun onDestroy() {
        stopAutoScroll()
        println("onDestroy")
    }

    /**
     * The screen's data is shown: auto-scroll resumes.
     */
    override fun refreshBanner() = onStart()

    /**
     * The screen reloads its data: auto-scroll pauses.
     */
    override fun startLoading() = onStop()

    /**
     * The banner is handed to its screen: auto-scroll starts.
     */
    override fun onAttached() = onStart()

    /**
     * 开始自动滚动
     */
    private fun startAutoScroll() {
        if (disposable == null) {
            // First tick after 3s, then one every 3s. Ticks are observed on the main thread, so
            // the pager is only touched there.
            disposable = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Long> {
                        override fun accept(t: Long?) {
                            // Zero or one image: nothing to advance.
                            if (pageCount <= 1)
                                return
                            if (autoScrollEnabled) {
                                // With 3 images, 1→2, 2→3 and 3→4 animate, ending on the trailing
                                // copy of A. 4 maps to (4 % 4) + 1 = 1, which is set without
                                // animation, showing the same image.
                                currentItem = (currentItem % (pageCount + 1)) + 1
                                if (currentItem == 1) {
                                    mViewPager.setCurrentItem(currentItem, false)
                                } else {
                                    mViewPager.currentItem = currentItem
                                }

                            }
                        }
                    })
        }
    }

    /**
     * 停止自动滚动
     */
    private fun stopAutoScroll() {
        // Clearing the field lets a later startAutoScroll create a new timer.
        disposable?.also {
            if (!it.isDisposed) {
                it.dispose()
                disposable = null
            }
        }
    }

    fun bindListener(listener: ViewPager.OnPageChangeListener) {
        // Appends without checking for duplicates, so a listener bound twice is called twice.
        onPageChangeListeners.add(listener)
    }

    fun bindOnPageClickListener(listener: OnPageClickListener) {
        // Replaces any earlier click listener.
        onPageClickListener = listener
    }

    fun bindPageSelectListener(listener: OnPageSelectListener) {
        // Replaces any earlier select listener.
        onPageSelectListener = listener
    }

    interface OnPageClickListener {
        /**
         * pageIndex is pageViews index minus one, as computed in loadPageViews.
         */
        fun onPageClick(pageIndex: Int)
    }

    interface OnPageSelectListener {
        /**
         * index is 0-based over the real images, with the end copies folded onto the last and
         * first.
         */
        fun onPageSelect(index: Int)
    }

    /**
     * Pages are the views built up front: each view is its own key, so isViewFromObject compares
     * them directly and instantiateItem only attaches the stored view.
     */
    private inner class BannerPagerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return pageViews.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pageViews[position])
            return pageViews[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Only detaches the view; pageViews keeps it for reuse.
            container.removeView(obj as View)
        }

    }

}
