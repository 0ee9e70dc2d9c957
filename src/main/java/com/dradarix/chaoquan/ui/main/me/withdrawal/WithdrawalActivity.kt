/*
 * Runs the withdrawal screen: it fills the payee name, account and withdrawable balance from an
 * intent extra or from a signed request through MeViewModel, checks the typed fields against that
 * data, and sends a signed withdrawal request. initListeners registers one observer for the
 * account-info LiveData and one for the withdrawal LiveData; their Loading, Error, Empty and
 * Content states drive the progress dialog, toasts and screen changes. A successful withdrawal
 * clears the amount, reloads the account info so the shown balance updates, and sets a flag that
 * makes a back press post a "freshBalance" event.
 */
package com.dradarix.chaoquan.ui.main.me.withdrawal

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.hwangjr.rxbus.RxBus
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.AlipayInfoBean
import com.dradarix.chaoquan.ui.main.me.bindalipay.BindAlipayActivity
import unnamed.AppUtils
import com.google.gson.Gson
import unnamed.PageState
import unnamed.MeViewModel
import java.math.BigDecimal
import java.util.HashMap
import java.util.TreeMap

class WithdrawalActivity : BaseActivity() {
    private var viewModel: MeViewModel? = null
    /**
     * The single source of the balance (qcredit1) and of the name and account that the typed
     * fields must match exactly; it comes from the "alipay" extra or from a Content response.
     */
    private var alipayInfo: AlipayInfoBean.ListBean? = null
    /**
     * Set only after a withdrawal response with code 1 and read only in onBackPressed, so leaving
     * by another route posts no event.
     */
    private var balanceChanged = false
    /**
     * Set in initViews and read at the end of initListeners, so it only triggers a load when
     * initViews runs first.
     */
    private var loadAlipayInfoPending = false

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal
    }

    override fun initViews() {
        // When the extra is present the screen is filled at once and no account-info request is
        // made; otherwise the load is deferred to initListeners, where the ViewModel exists.
        intent.getSerializableExtra("alipay")?.let {
            alipayInfo = it as AlipayInfoBean.ListBean

            findViewById<TextView>(R.id.tvCanWithdrawalNum).text = String.format("¥%s元", alipayInfo!!.qcredit1)
            findViewById<EditText>(R.id.etName).setText(alipayInfo!!.realname)
            // Puts the cursor after the prefilled name rather than at its start.
            findViewById<EditText>(R.id.etName).setSelection(alipayInfo!!.realname.length)
            findViewById<EditText>(R.id.etAlipayAccount).setText(alipayInfo!!.alipay)
        } ?: run {
            loadAlipayInfoPending = true
        }

        initToolbar()

        initInputWatchers()

        findViewById<TextView>(R.id.tvSendApplicationbtn).setOnClickListener {
            submitWithdrawal()
        }
    }

    private fun initInputWatchers() {
        bindClearIcon(findViewById<EditText>(R.id.etName), null)
        bindClearIcon(findViewById<EditText>(R.id.etAlipayAccount), null)
        bindClearIcon(findViewById<EditText>(R.id.etWithdrawalNum), null)
    }

    /**
     * Wires the back arrow to onBackPressed and sets the toolbar title.
     */
    private fun initToolbar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "提现"
    }

    /**
     * Creates the ViewModel lazily and registers both observers only when the account-info
     * LiveData has none yet, so a repeat call adds no second pair.
     */
    override fun initListeners() {
        if (null == viewModel) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        if (!viewModel!!.getAlipayInfoData()!!.hasObservers()) {
            viewModel!!.getAlipayInfoData()!!.observe(this, androidx.lifecycle.Observer {
                when{
                    it == null -> {
                        dismissProgress()
                        showToast("数据出错啦")
                    }
                    it.status == PageState.Loading -> {
                        showProgress("请稍候")
                    }
                    it.status == PageState.Error -> {
                        dismissProgress()
                        // Each finished state calls the request again with an empty map and false;
                        // real requests pass true.
                        viewModel!!.requestAlipayInfo(HashMap(), false)
                        // This exact server message sends the user to the binding screen with
                        // isWithdraw set and closes this screen.
                        if (it.error!!.message == "账户不存在") {
                            startActivity(Intent(this, BindAlipayActivity::class.java).apply {
                                putExtra("isWithdraw", true)
                            })
                            finish()
                        } else showToast(buildPageTip(it.error!!.message).tip)
                    }
                    it.status == PageState.Empty -> {
                        dismissProgress()
                        viewModel!!.requestAlipayInfo(HashMap(), false)
                        showToast("数据出错啦")
                    }
                    it.status == PageState.Content -> {
                        dismissProgress()
                        viewModel!!.requestAlipayInfo(HashMap(), false)
                        if (it.data!!.code == 1 && it.data!!.data != null) {
                            // An empty account string also counts as unbound and redirects the
                            // same way as the error case.
                            if (it.data!!.data!!.list.alipay != "") {
                                alipayInfo = it.data!!.data!!.list
                                findViewById<TextView>(R.id.tvCanWithdrawalNum).text = String.format("¥%s元", alipayInfo!!.qcredit1)
                                findViewById<EditText>(R.id.etName).setText(alipayInfo!!.realname)
                                findViewById<EditText>(R.id.etName).setSelection(alipayInfo!!.realname.length)
                                findViewById<EditText>(R.id.etAlipayAccount).setText(alipayInfo!!.alipay)
                            } else {
                                startActivity(Intent(this, BindAlipayActivity::class.java).apply {
                                    putExtra("isWithdraw", true)
                                })
                                finish()
                            }
                        } else {
                            showToast("获取失败")
                        }
                    }
                }
            })

            // Registered inside the same guard as the account-info observer, so it depends on that
            // LiveData's observer count.
            viewModel!!.getWithdrawalData()!!.observe(this, androidx.lifecycle.Observer {
                when {
                    it == null -> {
                        dismissProgress()
                        showToast("数据出错啦")
                    }
                    it.status == PageState.Loading -> {
                        showProgress("请稍候")
                    }
                    it.status == PageState.Error -> {
                        dismissProgress()
                        viewModel!!.requestWithdrawal(HashMap(), false)
                        showToast(buildPageTip(it.error!!.message).tip)
                    }
                    it.status == PageState.Empty -> {
                        dismissProgress()
                        viewModel!!.requestWithdrawal(HashMap(), false)
                        showToast("数据出错啦")
                    }
                    it.status == PageState.Content -> {
                        viewModel!!.requestWithdrawal(HashMap(), false)
                        if (it.data!!.code == 1) {
                            // No dismissProgress on success: the account-info reload that follows
                            // shows and then dismisses the dialog through its own observer.
                            loadAlipayInfo()
                            findViewById<EditText>(R.id.etWithdrawalNum).setText("")
                            showToast("提交成功，等待审核")
                            balanceChanged = true
                        } else {
                            dismissProgress()
                            showToast("申请失败")
                        }
                    }
                }
            })
        }
        if (loadAlipayInfoPending) {
            loadAlipayInfo()
        }

    }

    /**
     * Builds the signed request in steps. token and timestamp (epoch seconds) go in first, sign is
     * computed over those two, then all entries are copied into a TreeMap in descending key order
     * (token, timestamp, sign), serialized by Gson, and stored under "param" beside the separate
     * fields.
     */
    private fun loadAlipayInfo() {
        HashMap<String, String>().let {
            it["token"] = AppUtils.getPreference("token", "")
            it["timestamp"] = (System.currentTimeMillis()/1000).toString()
            it["sign"] = AppUtils.sign(it)
            val sortPublicParams = TreeMap(it).descendingMap()
            val param = Gson().toJson(sortPublicParams)
            it["param"] = param
            viewModel?.requestAlipayInfo(it, true)
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast. Because an
     * unloaded alipayInfo makes the name comparison unequal, the later alipayInfo!! reads run only
     * once it is set.
     */
    private fun submitWithdrawal() {
        if (findViewById<EditText>(R.id.etName).text.isNullOrEmpty()) {
            showToast("请输入真实姓名")
            return
        } else if (findViewById<EditText>(R.id.etName).text.toString() != alipayInfo?.realname) {
            showToast("真实姓名不匹配")
            return
        } else if (findViewById<EditText>(R.id.etAlipayAccount).text.isNullOrEmpty()) {
            showToast("请输入支付宝账号")
            return
        } else if (findViewById<EditText>(R.id.etAlipayAccount).text.toString() != alipayInfo!!.alipay) {
            showToast("支付宝账号不匹配")
            return
        } else if (findViewById<EditText>(R.id.etWithdrawalNum).text.isNullOrEmpty()) {
            showToast("请输入提现金额")
            return
        }  else if (BigDecimal(findViewById<EditText>(R.id.etWithdrawalNum).text.toString()) <= BigDecimal.ONE) {
            showToast("提现金额必须大于一元")
            return
        } else if (BigDecimal(alipayInfo!!.qcredit1) - BigDecimal(findViewById<EditText>(R.id.etWithdrawalNum).text.toString()) < BigDecimal.ZERO) {
            showToast("提现金额不能大于可提现金额")
            return
        }

        // Uses the same signing scheme as loadAlipayInfo. The six keys in descending order are
        // token, timestamp, sign, realname, money, alipay; the sign is computed before sign and
        // param are added.
        HashMap<String, String>().let {
            it["token"] = AppUtils.getPreference("token", "")
            it["money"] = findViewById<EditText>(R.id.etWithdrawalNum).text.toString()
            it["realname"] = findViewById<EditText>(R.id.etName).text.toString()
            it["alipay"] = findViewById<EditText>(R.id.etAlipayAccount).text.toString()
            it["timestamp"] = (System.currentTimeMillis()/1000).toString()
            it["sign"] = AppUtils.sign(it)
            val sortPublicParams = TreeMap(it).descendingMap()
            val param = Gson().toJson(sortPublicParams)
            it["param"] = param
            viewModel?.requestWithdrawal(it, true)
        }
    }

    /**
     * Each text change in any of the three fields re-evaluates the submit button background
     * through afterTextChanged.
     */
    private fun bindClearIcon(editText: EditText, clearIcon: ImageView?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable)) {
                    clearIcon?.visibility = View.INVISIBLE
                    clearIcon?.isClickable = false
                } else {
                    clearIcon?.visibility = View.VISIBLE
                    clearIcon?.isClickable = true
                }

                updateSubmitButton()
            }
        })
    }

    /**
     * Changes only the background and never enables or disables the click listener. The
     * highlighted btn_bg1 needs all three fields filled, loaded info and a balance strictly above
     * the amount, so with a balance of 10 an amount of 10 gives btn_bg2.
     */
    private fun updateSubmitButton() {
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text)
            && !TextUtils.isEmpty(findViewById<EditText>(R.id.etAlipayAccount).text)
            && !TextUtils.isEmpty(findViewById<EditText>(R.id.etWithdrawalNum).text)
            && alipayInfo != null
            && BigDecimal(alipayInfo!!.qcredit1) - BigDecimal(findViewById<EditText>(R.id.etWithdrawalNum).text.toString()) > BigDecimal.ZERO
        ) {
            findViewById<TextView>(R.id.tvSendApplicationbtn).setBackgroundResource(R.drawable.btn_bg1)
        } else {
            findViewById<TextView>(R.id.tvSendApplicationbtn).setBackgroundResource(R.drawable.btn_bg2)
        }
    }

    /**
     * Posts the refresh event before calling super, so it goes out before the activity finishes.
     */
    override fun onBackPressed() {
        if (balanceChanged) {
            RxBus.get().post("freshBalance", "")
        }
        super.onBackPressed()
    }
}
