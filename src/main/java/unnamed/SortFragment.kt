/*
 * Shows a two-level category browser: a list of primary sorts, and a detail list of secondary
 * sorts for the selected primary item. fetchData creates the SortViewModel and registers one
 * observer per LiveData. onUserVisible then requests the primary sorts. A successful primary
 * result selects an item and requests its secondary sorts, so data flows from primary to
 * secondary. selectPosition is shared by the click handler, both show methods and save/restore.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.PrimarySortBean
import com.dradarix.chaoquan.data.bean.SecondarySortBean
import com.dradarix.chaoquan.ui.main.home.search.SearchActivity
import com.dradarix.chaoquan.ui.main.home.type.HomeTypeActivity
import kotlinx.android.synthetic.main.fragment_sort.*
import java.util.TreeMap

class SortFragment : BaseFragment() {
    /**
     * Created lazily in fetchData; every other access uses !!, so onUserVisible and
     * loadSecondarySorts throw if called before fetchData.
     */
    private var viewModel: SortViewModel? = null
    /**
     * Index into the primary list; kept across state saves and reset to 0 by showPrimarySorts when
     * it no longer fits.
     */
    private var selectPosition = 0

    override fun initView() {
        (binding as FragmentSortBinding).setPageTip(PageTipBean("", 0, 0))
        clSerachBar.setOnClickListener { v -> startActivity(Intent(context, SearchActivity::class.java)) }
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        mRecyclerViewSort.layoutManager = LinearLayoutManager(context)
        // Starts empty and is filled by showPrimarySorts through setData; a click stores the
        // position first so showSecondarySorts can name the result after the clicked item.
        val couponsSortAdapter = PrimarySortAdapter(ArrayList(), object : ResultCallback {
            override fun onResult(position: Int, data: Any) {
                selectPosition = position
                loadSecondarySorts((data as PrimarySortBean.ListBean).id)
            }
        })
        mRecyclerViewSort.adapter = couponsSortAdapter
        /*取消点击动画*/
        (mRecyclerViewSort.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        mRecyclerViewDetail.layoutManager = LinearLayoutManager(context)
        // Seeded with a blank PageTipBean; replaceData later swaps in either a page tip or a
        // SecondarySortBean, so this list holds both kinds of item.
        val couponFragmentSortAdapter = MixedSortAdapter(mutableListOf(PageTipBean("", 0, 0)), object : ResultCallback {
            override fun onResult(position: Int, data: Any) {
                val bean = data as SecondarySortBean.ListBean
                val intent = Intent(context, HomeTypeActivity::class.java)
                intent.putExtra("name", bean.name)
                intent.putExtra("type", bean.name)
                intent.putExtra("isCharge", false)
                startActivity(intent)
            }
        })
        mRecyclerViewDetail.adapter = couponFragmentSortAdapter
    }

    override fun onUserVisible() {
        val params = HashMap<String, String>()
        // Seconds since the epoch, e.g. 1700000000123 ms becomes "1700000000".
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The sign is computed over the map while it holds only timestamp, before param exists.
        params["sign"] = AppUtils.sign(params)
        val sortedParams = TreeMap<String, String>(params)
        // TreeMap orders keys ascending and descendingMap reverses that, so the JSON reads
        // {"timestamp":…,"sign":…}; param is added to params afterwards, so it never appears
        // inside its own JSON.
        val strJsonParam = Gson().toJson(sortedParams.descendingMap())
        params["param"] = strJsonParam

        viewModel!!.fetchPrimarySorts(params, true)
    }

    private fun loadSecondarySorts(id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // Signed over id and timestamp only.
        params["sign"] = AppUtils.sign(params)
        val sortedParams = TreeMap(params)
        // Descending key order puts timestamp, sign, id in the JSON.
        val strJsonParam = Gson().toJson(sortedParams.descendingMap())
        params["param"] = strJsonParam

        viewModel!!.fetchSecondarySorts(params, true)
    }

    override fun fetchData() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(SortViewModel::class.java)
        }
        // Only primarySorts is checked, but both observers are added in this block, so repeated
        // fetchData calls register each observer once.
        if (!viewModel!!.primarySorts!!.hasObservers()) {
            viewModel!!.primarySorts!!
                    .observe(this, Observer { viewDataBean ->
                        if (viewDataBean == null) {
                            (binding as FragmentSortBinding).setPageTip(toPageTip("数据出错啦"))
                            return@Observer
                        }
                        when (viewDataBean.status) {
                            PageState.Error -> {
                                // Every result branch calls fetchPrimarySorts with an empty map
                                // and false before updating the view; there is no Loading branch,
                                // so a loading state leaves the page as it is.
                                viewModel!!.fetchPrimarySorts(HashMap(), false)
                                (binding as FragmentSortBinding).setPageTip(
                                        toPageTip(viewDataBean.error!!.message)
                                )
                            }
                            PageState.Empty -> {
                                viewModel!!.fetchPrimarySorts(HashMap(), false)
                                (binding as FragmentSortBinding).setPageTip(toPageTip("暂无数据"))
                            }
                            PageState.Content -> {
                                viewModel!!.fetchPrimarySorts(HashMap(), false)
                                // Content is assumed to carry data; success needs code 1 and a
                                // non-null payload, and anything else shows the request-failed
                                // tip.
                                val resultBean = viewDataBean.data!!
                                if (resultBean.code == 1 && resultBean.data != null) {
                                    showPrimarySorts(resultBean.data!!)
                                } else
                                    (binding as FragmentSortBinding).setPageTip(toPageTip("请求失败"))
                            }
                        }
                    })
            viewModel!!.secondarySorts!!
                    .observe(this, Observer { viewDataBean ->
                        if (viewDataBean == null) {
                            val adapter = mRecyclerViewDetail.adapter as MixedSortAdapter
                            adapter.replaceData(toPageTip("数据出错啦"))
                            return@Observer
                        }
                        when (viewDataBean.status) {
                            // Unlike the primary observer, loading here replaces the detail list
                            // with a blank tip.
                            PageState.Loading -> {
                                val adapter = mRecyclerViewDetail.adapter as MixedSortAdapter
                                adapter.replaceData(PageTipBean("", 0, 0))
                            }
                            PageState.Error -> {
                                // Each non-loading branch calls fetchSecondarySorts with an empty
                                // map and false before replacing the detail list.
                                viewModel!!.fetchSecondarySorts(HashMap(), false)
                                val adapter = mRecyclerViewDetail.adapter as MixedSortAdapter
                                adapter.replaceData(toPageTip(viewDataBean.error!!.message))
                            }
                            PageState.Empty -> {
                                viewModel!!.fetchSecondarySorts(HashMap(), false)
                                val adapter = mRecyclerViewDetail.adapter as MixedSortAdapter
                                adapter.replaceData(toPageTip("暂无数据"))
                            }
                            PageState.Content -> {
                                viewModel!!.fetchSecondarySorts(HashMap(), false)
                                val resultBean = viewDataBean.data!!
                                if (resultBean.code == 1 && resultBean.data != null) {
                                    showSecondarySorts(resultBean.data!!)
                                } else {
                                    val adapter = mRecyclerViewDetail.adapter as MixedSortAdapter
                                    adapter.replaceData(toPageTip("请求失败"))
                                }
                            }
                        }
                    })
        }
    }

    private fun showSecondarySorts(bean: SecondarySortBean) {
        // Shows the data only if it has entries and selectPosition still indexes the primary
        // adapter's items; otherwise a no-secondary tip replaces the list.
        if (bean.list.isNotEmpty() && selectPosition < (mRecyclerViewSort.adapter as PrimarySortAdapter).items.size) {
            // The selected primary item's name is copied onto the bean before it reaches the
            // adapter.
            bean.name = (mRecyclerViewSort.adapter as PrimarySortAdapter)
                    .items[selectPosition].name
            val adapter = mRecyclerViewDetail.adapter as MixedSortAdapter
            adapter.replaceData(bean)
        } else {
            val adapter = mRecyclerViewDetail.adapter as MixedSortAdapter
            adapter.replaceData(toPageTip("暂无二级分类"))
        }
    }

    private fun showPrimarySorts(bean: PrimarySortBean) {
        // A non-empty list sets the page tip with third argument 2; the empty case uses 1 and the
        // initial state uses 0.
        if (bean.list.isNotEmpty()) {
            (binding as FragmentSortBinding).setPageTip(
                    PageTipBean("", 0, 2)
            )
            val adapter = mRecyclerViewSort.adapter as PrimarySortAdapter
            // A restored index past the end of a shorter list falls back to the first item.
            if (selectPosition >= bean.list.size) selectPosition = 0
            adapter.setData(bean.list, selectPosition)
            // Chains straight into the secondary request, e.g. a restored index 5 with a 3-item
            // list is reset to 0 and list[0].id is loaded.
            loadSecondarySorts(bean.list[selectPosition].id)
        } else {
            (binding as FragmentSortBinding).setPageTip(PageTipBean("暂无数据", 0, 1))
        }
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putInt("selectPosition", selectPosition)
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        selectPosition = savedInstanceState.getInt("selectPosition")
        // Refetches the primary sorts after a restore, which needs viewModel to exist already; the
        // restored index then picks the item in showPrimarySorts.
        onUserVisible()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sort
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Attaches an empty Bundle as arguments; no values are passed in.
         */
        fun newInstance(): SortFragment {
            val sortFragment = SortFragment()
            val bundle = Bundle().apply {
            }
            sortFragment.arguments = bundle
            return sortFragment
        }
    }
}
