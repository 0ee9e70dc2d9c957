/*
 * Shows the signed-in user's earnings and routes to the earnings records, withdrawal records,
 * Alipay binding and withdrawal screens. initListeners obtains a MeViewModel and attaches two
 * LiveData observers, one for profit figures and one for Alipay account info, then starts a profit
 * request. Both requests are built the same way: token and timestamp are signed, the signed fields
 * are serialised to JSON as an extra "param" entry, and the map goes to the view model with fresh
 * = true. The observers then drive the progress dialog, toasts, text views and navigation from
 * each PageState. An RxBus event tagged "freshBalance" triggers another profit request.
 */
package com.dradarix.chaoquan.ui.main.me.profit

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.ui.main.me.bindalipay.BindAlipayActivity
import com.dradarix.chaoquan.ui.main.me.profit.record.ProfitRecordActivity
import com.dradarix.chaoquan.ui.main.me.profit.record.WithdrawRecordActivity
import com.dradarix.chaoquan.ui.main.me.withdrawal.WithdrawalActivity
import java.util.TreeMap
import unnamed.ActivityProfitBinding
import unnamed.AppUtils
import unnamed.PageState
import unnamed.MeViewModel
import unnamed.WithdrawExplainDialog

class ProfitActivity : BaseActivity() {

    /**
     * Created lazily in initListeners; the request methods use safe calls, so they send nothing if
     * run before it is set.
     */
    private var viewModel: MeViewModel? = null

    override fun initViews() {
        initClickListener()
    }

    private fun initClickListener() {
        // Casts the binding held by BaseActivity; getLayoutId must keep pointing at
        // activity_profit for this cast to succeed.
        val binding = binding as ActivityProfitBinding


        // One listener, set on the binding, handles every clickable view by id; ids not listed
        // here do nothing.
        binding.listener = View.OnClickListener {
            when (it.id) {
                R.id.tvRightBtn -> {

                    // Each info icon opens the same dialog type with a fixed title and body text,
                    // so changing a tip only means editing its strings.
                    WithdrawExplainDialog(this, R.style.DialogStyle, "提现规则", "每月23号可提现上个月的结算 金额，提现后1个工作日到账。").show()
                }

                R.id.clProfitRecord -> {
                    startActivity(Intent(this, ProfitRecordActivity::class.java))
                }

                R.id.clWithdrawRecord -> {
                    startActivity(Intent(this, WithdrawRecordActivity::class.java))
                }

                R.id.ivBack -> finish()


                // Tapping copy/withdraw does not navigate directly; it requests Alipay info, and
                // the Alipay observer chooses the next screen.
                R.id.tvCopyUserWithDraw -> {
                    requestAlipayInfo()
                }

                R.id.ivTodayPayNumTitle -> {
                    WithdrawExplainDialog(this, R.style.DialogStyle, "付款笔数", "今日已付款订单和失效订单。").show()
                }

                R.id.ivTodayEvaluateProfit -> {
                    WithdrawExplainDialog(this, R.style.DialogStyle, "预估佣金", "是指今日已付款订单预估佣金收益。").show()
                }

                R.id.ivYesterdayPayNumTitle -> {
                    WithdrawExplainDialog(this, R.style.DialogStyle, "付款笔数", "昨日已付款订单和失效订单。").show()
                }

                R.id.ivYesterdayEvaluateProfit -> {
                    WithdrawExplainDialog(this, R.style.DialogStyle, "预估佣金", "是指昨日已付款订单预估佣金收益。").show()
                }

                R.id.ivThisMonthEvaluateProfit -> {
                    WithdrawExplainDialog(this, R.style.DialogStyle, "本月预估", "本月所有已付款订单预估佣金。").show()
                }

                R.id.ivLastMonthEvaluateProfit -> {
                    WithdrawExplainDialog(this, R.style.DialogStyle, "上月预估", "是指上月已付款所有订单预估佣金收益。").show()
                }

                R.id.ivLastMonthTrueProfit -> {
                    WithdrawExplainDialog(this, R.style.DialogStyle, "上月结算", "上个月确认收货订单收益，每月23号结算后到账户余额里进行提现。").show()
                }

            }

        }
    }

    override fun initListeners() {
        // initListeners may run more than once, so the view model is fetched only when it is still
        // null.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // observers are registered only once
        if (!viewModel!!.getUserProfitLiveData()!!.hasObservers()) {
            // The Alipay observer is registered inside this same guard, so both observers are
            // added together only on the first pass.
            viewModel!!.getUserProfitLiveData()!!.observe(this, Observer {
                // A null value is treated as a failure: the progress dialog is closed and a
                // generic error toast is shown.
                if (it == null) {
                    dismissProgress()

                    showToast("数据出错啦")

                    return@Observer
                }

                when (it.status) {
                    PageState.Loading -> {

                        showProgress("请稍候")
                    }

                    PageState.Error -> {

                        dismissProgress()


                        // Before each terminal state is handled, fetchUserProfit is called again
                        // with an empty map and fresh = false.
                        viewModel!!.fetchUserProfit(hashMapOf(), false)

                        showToast(buildPageTip(it.error!!.message).tip)
                    }

                    PageState.Empty -> {

                        dismissProgress()


                        viewModel!!.fetchUserProfit(hashMapOf(), false)


                        showToast("数据出错啦")
                    }

                    PageState.Content -> {
                        dismissProgress()


                        viewModel!!.fetchUserProfit(hashMapOf(), false)

                        val bean = it.data!!

                        // The payload is shown only when the response code is 1 and its data is
                        // non-null; any other code gives a failure toast.
                        if (bean.code == 1 && bean.data != null) {

                            val data = bean.data!!.list

                            //用户余额
                            findViewById<TextView>(R.id.tvUserBalance).text = data.qcredit1

                            // The total settled earnings get a label and currency prefix, so a
                            // qcredit2 of "12.50" is shown inside that label as ¥12.50.
                            findViewById<TextView>(R.id.tvUserTotalSettleProfit).text =
                                String.format("累计结算收益：¥%s", data.qcredit2)

                            findViewById<TextView>(R.id.tvLastMonthTrueProfitMoney).text = data.qcredit4

                            findViewById<TextView>(R.id.tvLastMonthEvaluateProfitMoney).text = data.qcredit5

                            findViewById<TextView>(R.id.tvThisMonthEvaluateProfitMoney).text = data.thisMonthEstimate

                            findViewById<TextView>(R.id.tvTodayPayNum).text = data.todayOrderNum

                            findViewById<TextView>(R.id.tvTodayEvaluateProfitMoney).text = data.todayEstimate

                            // The today and yesterday "other profit" fields are always set to "0"
                            // and never read from the response.
                            findViewById<TextView>(R.id.tvTodayOtherProfitMoney).text = "0"

                            findViewById<TextView>(R.id.tvYesterdayPayNum).text = data.qcreditnum

                            findViewById<TextView>(R.id.tvYesterdayEvaluateProfitMoney).text = data.qcredit6

                            findViewById<TextView>(R.id.tvYesterdayOtherProfitMoney).text = "0"
                        } else {

                            showToast("获取失败")
                        }


                    }
                }
            })


            // Same state handling as the profit observer, except that the Content and Error states
            // open another activity instead of filling views.
            viewModel!!.getAlipayInfoLiveData()!!.observe(this, Observer {

                if (it == null) {
                    dismissProgress()

                    showToast("数据出错啦")

                    return@Observer
                }

                when (it.status) {
                    PageState.Loading -> {

                        showProgress("请稍候")
                    }

                    PageState.Error -> {

                        dismissProgress()


                        viewModel!!.fetchAlipayInfo(hashMapOf(), false)

                        // An error whose message equals this exact string sends the user to bind
                        // an Alipay account with isWithdraw set, and skips the toast.
                        if (it.error!!.message == "账户不存在") {
                            val intent = Intent(this, BindAlipayActivity::class.java)
                            intent.putExtra("isWithdraw", true)

                            startActivity(intent)

                            return@Observer
                        }

                        showToast(buildPageTip(it.error!!.message).tip)
                    }

                    PageState.Empty -> {

                        dismissProgress()


                        viewModel!!.fetchAlipayInfo(hashMapOf(), false)


                        showToast("数据出错啦")
                    }

                    PageState.Content -> {
                        dismissProgress()


                        viewModel!!.fetchAlipayInfo(hashMapOf(), false)

                        val bean = it.data!!

                        if (bean.code == 1 && bean.data != null) {

                            val data = bean.data!!

                            // A non-empty alipay field means an account is bound, so its list
                            // object is passed to WithdrawalActivity; an empty value opens the
                            // binding screen.
                            if (data.list.alipay != "") {
                                val intent = Intent(this, WithdrawalActivity::class.java)
                                intent.putExtra("alipay", data.list)

                                startActivity(intent)
                            } else {
                                val intent = Intent(this, BindAlipayActivity::class.java)
                                intent.putExtra("isWithdraw", true)

                                startActivity(intent)
                            }
                        } else {

                            showToast("获取失败")
                        }


                    }
                }
            })

        }


        // Runs on every initListeners call, even when the observers were already registered.
        requestUserProfit()
    }

    private fun requestUserProfit() {

        val params: HashMap<String, String> = hashMapOf()
        params["token"] = AppUtils.getPreference("token", "")
        // Seconds, not milliseconds: 1700000000123 ms / 1000 gives "1700000000".
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The signature is computed while the map holds only token and timestamp, so "param" is
        // left out of it.
        params["sign"] = AppUtils.sign(params)

        val gson = Gson()
        // Keys are sorted in descending order, so the JSON lists token, then timestamp, then sign.
        val content = gson.toJson(TreeMap(params).descendingMap())


        // The sent map now holds four entries: the three signed fields plus their JSON copy under
        // "param".
        params["param"] = content


        viewModel?.fetchUserProfit(params, fresh = true)
    }


    /**
     * Builds the same signed parameters as requestUserProfit but sends them to fetchAlipayInfo.
     */
    private fun requestAlipayInfo() {

        val params: HashMap<String, String> = hashMapOf()
        params["token"] = AppUtils.getPreference("token", "")
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["sign"] = AppUtils.sign(params)

        val gson = Gson()
        val content = gson.toJson(TreeMap(params).descendingMap())


        params["param"] = content


        viewModel?.fetchAlipayInfo(params, fresh = true)
    }


    /**
     * Runs on the main thread whenever an RxBus event with the "freshBalance" tag is posted; the
     * string payload is ignored and only the profit figures are refetched.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("freshBalance")])
    fun receiveData(fresh: String) {
        requestUserProfit()
    }


    /**
     * Supplies the layout that BaseActivity inflates into the binding cast in initClickListener.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_profit
    }
}
