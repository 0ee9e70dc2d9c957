/*
 * Runs a goods search screen that switches between an input panel (search history and hot words
 * inside mScrollView) and a paged result list inside a pull-to-refresh layout. A keyword typed in
 * the box, tapped in the history list or picked from the hot words all go through
 * showSearchResults. That method moves the word to the front of the history, puts a PageTipBean
 * placeholder in the result list, resets pageNo to 1 and calls fetchGoods. fetchGoods signs the
 * paging, keyword and sort parameters and hands them to GoodsViewModel, whose LiveData observer
 * from initListeners passes goods to renderGoods or a message to showListTip. The history list is
 * read from preferences in setupLists and written back in onStop.
 */
package com.dradarix.chaoquan.ui.main.home.search

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dravivex.yflowlayout.YFlowLayout
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.SearchHistoryBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.databinding.ActivitySearchBinding
import unnamed.SearchHistoryAdapter
import unnamed.MixedListAdapter
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity
import java.util.TreeMap
import unnamed.AppUtils
import unnamed.GoodsViewModel
import unnamed.PageState
import unnamed.ResultCallback

class SearchActivity : BaseActivity() {

    /**
     * Created lazily in initListeners; fetchGoods calls it through ?. so a fetch before that point
     * does nothing.
     */
    private var searchViewModel: GoodsViewModel?=null

    /**
     * Next page to request. It starts at 1, is reset to 1 by every new search, re-sort or
     * pull-down refresh, and goes up by one in renderGoods after each non-empty page, so load-more
     * asks for the following page.
     */
    private var pageNo=1

    /**
     * Most recent search first, with no duplicates; it is mutated in place and the history adapter
     * is told to refresh after each change.
     */
    private var historyList= mutableListOf<String>()

    private var hotWords= listOf<String>()

    private var keyword=""

    /**
     * sort and rank are set together by the order bar; while either is empty, fetchGoods sends
     * neither and the server's default order applies.
     */
    private var sort=""

    private var rank=""

    /**
     * True while the input panel is showing; onBackPressed uses it to decide between leaving the
     * screen and returning from the results to the input panel.
     */
    private var inSearchInput=true

    /**
     * Checked together with pageNo in renderGoods to choose between ending the refresh animation
     * and ending the load-more animation.
     */
    private var canRefresh=true

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tvRightBtn).setOnClickListener {
            searchInputWord()
        }

        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs after the search starts.
        findViewById<EditText>(R.id.etSearchWord).setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchInputWord()
                }

                return false
            }
        })

        setupLists()

        initHotSearchWords()

        setupRefresh()

        setupOrderBar()
    }

    private fun searchInputWord() {
        // Trimming first means a box holding only spaces is rejected with a toast, the same as an
        // empty box.
        if(TextUtils.isEmpty(findViewById<EditText>(R.id.etSearchWord).text.trim())){
            showToast("搜索内容不能为空")
        }else{
            AppUtils.hideKeyboard(this,findViewById<EditText>(R.id.etSearchWord))

            keyword=findViewById<EditText>(R.id.etSearchWord).text.toString().trim()

            showSearchResults()
        }
    }

    private fun initHotSearchWords() {
        // The flow layout's click listener reports a child position, which maps back into this
        // list because the views are added in the same order below.
        hotWords= listOf<String>("手撕面包","帆布鞋","休闲鞋","榨汁机","裙子","男童鞋","短袖T恤","项链","包包","手机壳","鸭舌帽","蓝牙耳机","太阳镜")

        val inflater=LayoutInflater.from(this)
        for(w in hotWords){
            // Inflated without attaching so the layout parameters of the flow layout are applied,
            // then added explicitly; mSearchHistory holds the hot words despite its id.
            val tv=inflater.inflate(R.layout.hot_search_item,findViewById(R.id.mSearchHistory),false) as TextView
            tv.text=w
            findViewById<YFlowLayout>(R.id.mSearchHistory).addView(tv)
        }

        findViewById<YFlowLayout>(R.id.mSearchHistory).setListener { position, view ->
            keyword=hotWords[position]
            showSearchResults()
        }

        findViewById<ConstraintLayout>(R.id.clHotSearch).visibility=View.VISIBLE
    }

    private fun setupLists(){
        val json=AppUtils.getPreference("searchHistory","")
        // With no stored JSON the history section stays hidden and historyList keeps whatever it
        // already held.
        if(json==""){
            findViewById<ConstraintLayout>(R.id.clSearchHistory).visibility=View.GONE
        }else{
            historyList.clear()
            val bean=Gson().fromJson<SearchHistoryBean>(json,SearchHistoryBean::class.java)
            historyList.addAll(bean.list)
        }

        if(historyList.isEmpty()){
            findViewById<ConstraintLayout>(R.id.clSearchHistory).visibility=View.GONE
        }else{
            findViewById<ConstraintLayout>(R.id.clSearchHistory).visibility=View.VISIBLE
        }

        // Vertical scrolling is turned off in this layout manager, so the history list never
        // scrolls on its own.
        val lm:LinearLayoutManager =object :LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        findViewById<RecyclerView>(R.id.mRecyclerViewHistorySearch).layoutManager=lm
        findViewById<RecyclerView>(R.id.mRecyclerViewHistorySearch).adapter= SearchHistoryAdapter(historyList, object : ResultCallback {
            override fun onResult(pos: Int, name: Any) {
                keyword=name as String
                showSearchResults()
            }
        })

        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager=LinearLayoutManager(this)
        // The result list starts empty; the click callback casts its item to TaobaoGoodBean, so
        // the adapter must only report clicks on goods and never on a PageTipBean.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter=MixedListAdapter(arrayListOf(),object :ResultCallback{
            override fun onResult(pos: Int, bean: Any) {
                val i=Intent(this@SearchActivity,GoodDetailActivity::class.java)
                i.putExtra("good",bean as TaobaoGoodBean)
                startActivity(i)
            }
        })
    }

    /**
     * Shared by all three ways of starting a search; it hides the input panel, so back now returns
     * to it instead of closing the screen.
     */
    private fun showSearchResults(){
        inSearchInput=false
        findViewById<ScrollView>(R.id.mScrollView).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.clSearchResultContainer).visibility=View.VISIBLE

        // Writing the keyword back shows hot-word and history picks in the box, and the selection
        // puts the cursor after the last character.
        findViewById<EditText>(R.id.etSearchWord).setText("$keyword")
        findViewById<EditText>(R.id.etSearchWord).setSelection(keyword.length)

        // Remove-then-insert moves a repeated word to the front: history [a, b, c] searched with b
        // becomes [b, a, c], while a new word d gives [d, a, b, c].
        if(historyList.contains(keyword)){
            historyList.remove(keyword)
        }

        historyList.add(0,keyword)

        if(historyList.isEmpty()){
            findViewById<ConstraintLayout>(R.id.clSearchHistory).visibility=View.GONE
        }else{
            findViewById<ConstraintLayout>(R.id.clSearchHistory).visibility=View.VISIBLE
        }

        (findViewById<RecyclerView>(R.id.mRecyclerViewHistorySearch).adapter as SearchHistoryAdapter).notifyDataSetChanged()

        (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).updateData(mutableListOf(PageTipBean("",0,0)),2)

        // The list was just replaced by a single PageTipBean, so if the first page fails,
        // showListTip finds that placeholder at item 0 and writes the message into it.
        pageNo=1

        fetchGoods()
    }

    private fun setupRefresh() {
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setFloatRefresh(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setAutoLoadMore(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableOverScroll(false)
        val header= ProgressLayout(this)
        header.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setHeaderView(header)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setBottomView(LoadingView(this))
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(object :RefreshListenerAdapter(){
            // Load-more reuses the pageNo already advanced by renderGoods, while a pull-down
            // refresh starts again from page 1.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                fetchGoods()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                pageNo=1
                fetchGoods()
            }
        })
    }

    /**
     * Builds the request from pageNo, keyword, sort and rank as they are at call time, so callers
     * set those fields first.
     */
    private fun fetchGoods(){
        val params= HashMap<String,String>()
        params["pageNo"]=pageNo.toString()
        // The stored ad zone id is used when present; otherwise a fixed literal is sent.
        params["adzoneid"]= if(AppUtils.getPreference("adzond_id","")=="") "YOUR_ADZONE_ID" else "${AppUtils.getPreference("adzond_id","")}"
        params["words"]=keyword
        if(sort!="" && rank!=""){
            params["sort"]=sort
            params["rank"]=rank
        }
        params["iscoupon"]="1"
        // Timestamp in whole seconds, for example 1700000000123 ms becomes "1700000000".
        params["timestamp"]=(System.currentTimeMillis()/1000).toString()
        // The sign covers every entry added so far, and it is itself included in the JSON below,
        // but the "param" entry is added after signing and is not covered.
        params["sign"]=AppUtils.sign(params)
        // the signed parameters are also sent as JSON in descending key order
        val json=Gson().toJson(TreeMap(params).descendingMap())
        params["param"]=json

        searchViewModel?.fetchOptionalGoodsA(params,true)
    }

    override fun initListeners() {
        // Only one view model is created; repeated calls reuse it.
        if(searchViewModel==null){
            searchViewModel= ViewModelProviders.of(this).get(GoodsViewModel::class.java)
        }

        // The hasObservers guard keeps a second call from registering another observer, which
        // would render each result twice.
        if(!searchViewModel!!.getOptionalGoodsA()!!.hasObservers()){
            searchViewModel!!.getOptionalGoodsA()!!.observe(this, Observer {
                // After each result the observer calls fetchOptionalGoodsA again with an empty map
                // and false before handling the data; a null result only shows an error tip.
                if(it==null){
                    showListTip("数据出错啦")
                }else{
                    when(it.status){
                        PageState.Content->{
                            searchViewModel!!.fetchOptionalGoodsA(HashMap(),false)
                            // Goods are read from the nested result_list.map_data path of the
                            // response.
                            renderGoods(it.data!!.data!!.list.result_list.map_data)
                        }
                        PageState.Error->{
                            searchViewModel!!.fetchOptionalGoodsA(HashMap(),false)
                            // This one error message is handled like an empty result, showing
                            // either the no-goods or no-more-goods tip depending on pageNo; any
                            // other error text goes through buildPageTip.
                            if(it.error!!.message=="调用出错，请重新尝试"){
                                if(pageNo==1){
                                    showListTip("暂无相关商品")
                                }else{
                                    showListTip("暂无更多商品")
                                }
                            }else{
                                showListTip(buildPageTip(it.error.message).tip)
                            }
                        }
                        PageState.Empty->{
                            searchViewModel!!.fetchOptionalGoodsA(HashMap(),false)
                            if(pageNo==1){
                                showListTip("暂无相关商品")
                            }else{
                                showListTip("暂无更多商品")
                            }
                        }

                        else->{}
                    }
                }
            })
        }
    }

    private fun renderGoods(goods:List<TaobaoGoodBean>){
        // A first page after a search or refresh ends the pull-down animation; a later page ends
        // the load-more footer.
        if(pageNo==1 && canRefresh){
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        }else{
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }

        if(goods.isNotEmpty()){
            // pageNo is advanced before updateData, so the adapter receives the number of the next
            // page: loading page 1 passes 2, and loading page 3 passes 4.
            pageNo++

            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).updateData(goods,pageNo)

            // pageNo equals 2 only right after the first page arrived, that is after a new search,
            // sort change or refresh, so the list jumps back to the top.
            if(pageNo==2){
                findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(0)
            }
        }else{
            if(pageNo==1){
                showListTip("暂无相关商品")
            }else{
                showListTip("暂无更多商品")
            }
        }
    }

    private fun showListTip(tip:String){
        // Here pageNo still names the page that was requested, because it only advances when goods
        // arrive.
        if(pageNo==1){
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        }else{
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }

        // A PageTipBean at item 0 means no goods are shown yet, so the tip is written into that
        // row; once goods are listed the message appears as a toast instead.
        if((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).items[0] is PageTipBean){
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).items[0] as PageTipBean).status=1
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).items[0] as PageTipBean).tip=tip
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).items[0] as PageTipBean).src=0
            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).notifyItemChanged(0)
        }else{
            showToast(tip)
        }
    }

    private fun setupOrderBar() {
        (binding as ActivitySearchBinding).setListener {
            // One listener serves the three order columns and the clear-history icon, told apart
            // by view id.
            when(it.id){
                R.id.clOrderProfitRatio->{
                    // picking the same sort again flips its direction
                    sort=if(rank!="2") "1" else if(sort=="1") "2" else "1"
                    // Here rank picks the column ("2" for profit ratio, "1" for volume) and
                    // sort the direction. From another column or the default order, the first
                    // tap gives "1" (down arrow), the next "2" (up arrow), the next "1" again.
                    rank="2"

                    // The other two labels go back to the normal color and the volume arrow resets
                    // to down, so only the active column shows a direction.
                    findViewById<TextView>(R.id.tvOrderTotal).setTextColor(ContextCompat.getColor(this,R.color.act_login_edit_text_text_color))
                    findViewById<TextView>(R.id.tvOrderVolume).setTextColor(ContextCompat.getColor(this,R.color.act_login_edit_text_text_color))
                    findViewById<TextView>(R.id.tvOrderProfitRatio).setTextColor(ContextCompat.getColor(this,R.color.act_main_bot_nav_select_text_color_new))

                    findViewById<ImageView>(R.id.ivOrderVolume).setImageResource(R.drawable.ic_order_down)
                    if(sort=="1"){
                        findViewById<ImageView>(R.id.ivOrderProfitRatio).setImageResource(R.drawable.ic_order_down)
                    }else{
                        findViewById<ImageView>(R.id.ivOrderProfitRatio).setImageResource(R.drawable.ic_order_up)
                    }

                    // Any change of order starts again from page 1, so renderGoods scrolls the
                    // list back to the top.
                    pageNo=1
                    fetchGoods()
                }
                // Default order clears sort and rank, so fetchGoods leaves both parameters out of
                // the request.
                R.id.clOrderTotal->{
                    sort=""
                    rank=""

                    findViewById<TextView>(R.id.tvOrderTotal).setTextColor(ContextCompat.getColor(this,R.color.act_main_bot_nav_select_text_color_new))
                    findViewById<TextView>(R.id.tvOrderVolume).setTextColor(ContextCompat.getColor(this,R.color.act_login_edit_text_text_color))
                    findViewById<TextView>(R.id.tvOrderProfitRatio).setTextColor(ContextCompat.getColor(this,R.color.act_login_edit_text_text_color))

                    findViewById<ImageView>(R.id.ivOrderVolume).setImageResource(R.drawable.ic_order_down)
                    findViewById<ImageView>(R.id.ivOrderProfitRatio).setImageResource(R.drawable.ic_order_down)

                    pageNo=1
                    fetchGoods()
                }
                R.id.clOrderVolume->{
                    // Same toggle as profit ratio with rank "1": coming from rank "2" the first
                    // tap gives sort "1" and the next gives "2".
                    sort=if(rank!="1") "1" else if(sort=="1") "2" else "1"
                    rank="1"

                    findViewById<TextView>(R.id.tvOrderTotal).setTextColor(ContextCompat.getColor(this,R.color.act_login_edit_text_text_color))
                    findViewById<TextView>(R.id.tvOrderVolume).setTextColor(ContextCompat.getColor(this,R.color.act_main_bot_nav_select_text_color_new))
                    findViewById<TextView>(R.id.tvOrderProfitRatio).setTextColor(ContextCompat.getColor(this,R.color.act_login_edit_text_text_color))

                    if(sort=="1"){
                        findViewById<ImageView>(R.id.ivOrderVolume).setImageResource(R.drawable.ic_order_down)
                    }else{
                        findViewById<ImageView>(R.id.ivOrderVolume).setImageResource(R.drawable.ic_order_up)
                    }
                    findViewById<ImageView>(R.id.ivOrderProfitRatio).setImageResource(R.drawable.ic_order_down)

                    pageNo=1
                    fetchGoods()
                }
                R.id.ivDeleteSearchRecord->{
                    showClearHistoryDialog()
                }
            }
        }
    }

    private fun showClearHistoryDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("是否清空搜索记录？")
        builder.setNegativeButton("取消", DismissDialogListener)
        // Only the in-memory list is cleared here; the empty list reaches preferences when onStop
        // next writes historyList.
        builder.setPositiveButton("删除", DialogInterface.OnClickListener { dialog, which ->
            historyList.clear()
            findViewById<ConstraintLayout>(R.id.clSearchHistory).visibility=View.GONE
            (findViewById<RecyclerView>(R.id.mRecyclerViewHistorySearch).adapter as SearchHistoryAdapter).notifyDataSetChanged()
            dialog.dismiss()
        })
        // Not cancelable, so a tap outside the dialog or back does not close it; only the two
        // buttons do.
        builder.setCancelable(false)
        val dialog = builder.show()
        // Buttons exist only after the dialog is shown, so their text colors are set after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
    }

    /**
     * A single stateless listener shared by every dialog it is given to; it only closes the
     * dialog.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun onStop() {
        // Saved on every stop under the same key that setupLists reads, so the order and any
        // clearing carry over to the next visit.
        val json=Gson().toJson(SearchHistoryBean(historyList))
        AppUtils.setPreference("searchHistory",json)
        super.onStop()
    }

    override fun onBackPressed() {
        // From the results, back only swaps the panels; keyword, sort and loaded goods stay as
        // they are for the next search.
        if(inSearchInput){
            finish()
        }else{
            findViewById<ScrollView>(R.id.mScrollView).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clSearchResultContainer).visibility=View.GONE
            inSearchInput=true
        }
    }
}
