/*
 * Collects a real name, Alipay account, phone number and SMS code, requests a code and submits the
 * binding through MeViewModel, then reacts to the results. Input moves from the four EditTexts
 * through validation into a signed parameter map that goes to the view model. The view model's
 * LiveData states then drive a progress dialog, toasts, a resend countdown and what happens after
 * binding. Both buttons reach the view model through a safe call, so nothing is sent until
 * initListeners has created it. The countdown subscription is shared state used by startCountdown,
 * stopCountdown and onDestroy.
 */
package com.dradarix.chaoquan.ui.main.me.bindalipay

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hwangjr.rxbus.RxBus
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.ui.main.me.withdrawal.WithdrawalActivity
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import unnamed.AppUtils
import unnamed.PageState
import unnamed.MeViewModel
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

class BindAlipayActivity : BaseActivity() {


    /**
     * Created lazily in initListeners and scoped to this activity; null until then.
     */
    private var viewModel: MeViewModel? = null

    /**
     * Read from the "isWithdraw" intent extra, false when the extra is absent; decides where a
     * successful bind leads.
     */
    private var isWithdraw = false
    /**
     * Handle to the running countdown ticker; disposed by stopCountdown and onDestroy.
     */
    private var countdownDisposable: Disposable? = null
    private var tempText = ""
    /**
     * Seconds still to show on the counter; -1 before any countdown, reset to 59 on each start.
     */
    private var countdownSeconds = -1

    override fun initViews() {
        isWithdraw = intent.getBooleanExtra("isWithdraw", false)
        initToolbar()
        initInputWatchers()
        initClickListeners()
    }


    // Toolbar back button and title
    private fun initToolbar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).setText("绑定支付宝")
    }

    // Watches the input fields to update the confirm button
    private fun initInputWatchers() {
        // Any change in any of the four fields re-evaluates the confirm button background over all
        // four.
        addInputWatcher(findViewById<EditText>(R.id.etName), null)
        addInputWatcher(findViewById<EditText>(R.id.etAlipayAccount), null)
        addInputWatcher(findViewById<EditText>(R.id.etPhoneNum), null)
        addInputWatcher(findViewById<EditText>(R.id.etCheckCode), null)
    }

    // Click listeners for the send-code and confirm buttons
    private fun initClickListeners() {
        findViewById<TextView>(R.id.tvSendCheckCode).setOnClickListener {
            sendCheckCode()
        }

        findViewById<TextView>(R.id.tvConfirmBindBtn).setOnClickListener {
            submitBind()
        }
    }

    /**
     * Checks phone, name and account in that order and stops with a toast at the first empty one;
     * only mobile and timestamp go into the request and its signature.
     */
    private fun sendCheckCode() {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhoneNum).text)) {
            showToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text)) {
            showToast("请输入姓名")
            return
        }

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etAlipayAccount).text)) {
            showToast("请输入支付宝号")
            return
        }

        val params = hashMapOf<String, String>()
        params["mobile"] = findViewById<EditText>(R.id.etPhoneNum).text.toString().trim()
        // Unix time in whole seconds, e.g. 1700000000123 ms gives "1700000000".
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()

        // Signed over the map as it stands here, before "param" is added, so "param" never takes
        // part in the signature while the JSON below does include "sign".
        params["sign"] = AppUtils.sign(params)

        // order
        val map = TreeMap<String, String>(params).descendingMap()
        // param 中的内容，按照key降序，通过Gson转为 json
        val paramStr = Gson().toJson(map)
        // Descending key order makes the JSON list timestamp, sign, mobile; the map sent still
        // holds the flat keys next to this "param" string.
        params["param"] = paramStr

        // The true flag marks a real request; the observers call the same method with an empty map
        // and false.
        viewModel?.sendCheckCode(params, true)
    }

    /**
     * Re-checks all four fields because the button background does not block clicks, so an empty
     * field stops the request here with a toast.
     */
    private fun submitBind() {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text)) {
            showToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etAlipayAccount).text)) {
            showToast("请输入支付宝账号")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhoneNum).text)) {
            showToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etCheckCode).text)) {
            showToast("请输入验证码")
            return
        }

        val params = hashMapOf<String, String>()
        params["token"] = AppUtils.getPreference("token", "")
        params["realname"] = findViewById<EditText>(R.id.etName).text.toString().trim()
        params["alipay"] = findViewById<EditText>(R.id.etAlipayAccount).text.toString().trim()
        params["alipayphone"] = findViewById<EditText>(R.id.etPhoneNum).text.toString().trim()
        params["code"] = findViewById<EditText>(R.id.etCheckCode).text.toString().trim()
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The signature covers all six fields above; the descending JSON order is token,
        // timestamp, sign, realname, code, alipayphone, alipay.
        params["sign"] = AppUtils.sign(params)

        // order
        val map = TreeMap<String, String>(params).descendingMap()
        // param 中的内容，按照key降序，通过Gson转为 json
        val paramStr = Gson().toJson(map)
        params["param"] = paramStr
        viewModel?.submitBind(params, true)
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they receive states only while it
     * is active and are removed when it is destroyed.
     */
    override fun initListeners() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // All observers, including the bindData ones, are attached only when hasObservers() returns false.
        if (!viewModel!!.sendCheckCodeData()!!.hasObservers()) {
            // Loading shows the dialog and every other state hides it; each finished state calls
            // sendCheckCode with an empty map and false before reporting. Only response code 1
            // starts the countdown; any other code shows a failure toast.
            viewModel!!.sendCheckCodeData()!!.observe(this, Observer { loadState ->
                if (loadState == null) {
                    dismissProgress()
                    showToast("数据出错啦")
                } else {
                    when (loadState.status) {
                        PageState.Loading -> showProgress("请稍候")
                        PageState.Error -> {
                            dismissProgress()
                            viewModel!!.sendCheckCode(hashMapOf(), false)
                            showToast(buildPageTip(loadState.error!!.message).tip)
                        }
                        PageState.Empty -> {
                            dismissProgress()
                            viewModel!!.sendCheckCode(hashMapOf(), false)
                            showToast("数据出错啦")
                        }
                        PageState.Content -> {
                            dismissProgress()
                            viewModel!!.sendCheckCode(hashMapOf(), false)
                            if (loadState.data!!.code == 1) {
                                startCountdown()
                            } else {
                                showToast("发送失败")
                            }
                        }
                    }
                }
            })

            // Same state handling for the bind request; code 1 counts as success, any other code
            // shows a failure toast and keeps the screen open for another try.
            viewModel!!.bindData()!!.observe(this, Observer { loadState ->
                if (loadState == null) {
                    dismissProgress()
                    showToast("数据出错啦")
                } else {
                    when (loadState.status) {
                        PageState.Loading -> showProgress("请稍候")
                        PageState.Error -> {
                            dismissProgress()
                            viewModel!!.submitBind(hashMapOf(), false)
                            showToast(buildPageTip(loadState.error!!.message).tip)
                        }
                        PageState.Empty -> {
                            dismissProgress()
                            viewModel!!.submitBind(hashMapOf(), false)
                            showToast("数据出错啦")
                        }
                        PageState.Content -> {
                            dismissProgress()
                            viewModel!!.submitBind(hashMapOf(), false)
                            if (loadState.data!!.code == 1) {
                                showToast("绑定成功")
                                // Coming from the withdrawal flow, the user goes on to
                                // WithdrawalActivity; otherwise a "freshUserInfo" event is posted
                                // on RxBus. Both paths then finish this screen.
                                if (isWithdraw){
                                    startActivity(Intent(this, WithdrawalActivity::class.java))
                                }else {
                                    RxBus.get().post("freshUserInfo", "")

                                }
                                finish()
                            } else {
                                showToast("绑定失败")
                            }
                        }
                    }
                }
            })
        }

    }

    /**
     * Hides the send button, makes it unclickable and shows the counter, then ticks once a second
     * on the main thread, starting at once. Trace: the ticks show 59s down to 0s, which is 60
     * ticks; the 61st tick finds -1 and calls stopCountdown, about 60 seconds after the start. A
     * ticker error also restores the button.
     */
    private fun startCountdown() {
        countdownSeconds = 59
        findViewById<TextView>(R.id.tvCheckCodeNum).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSendCheckCode).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvSendCheckCode).isClickable = false
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (countdownSeconds < 0){
                    stopCountdown()
                }else{
                    findViewById<TextView>(R.id.tvCheckCodeNum).text = "${countdownSeconds}s后重发"
                    countdownSeconds--
                }

            }, Consumer {
                stopCountdown()
            })
    }

    /**
     * Undoes the view changes made by startCountdown and disposes the ticker; countdownSeconds is
     * not reset here because the next start sets it to 59.
     */
    private fun stopCountdown() {
        findViewById<TextView>(R.id.tvCheckCodeNum).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvSendCheckCode).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSendCheckCode).isClickable = true
        if (countdownDisposable != null) {
            countdownDisposable!!.dispose()
        }
    }

    /**
     * Disposes a ticker that is still running so its callback stops touching views once the
     * activity is gone.
     */
    override fun onDestroy() {
        if (countdownDisposable != null) {
            if (!countdownDisposable!!.isDisposed) {
                countdownDisposable!!.dispose()
            }
        }
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_alipay
    /**
     * Shows and enables the optional clear icon while the field has text and hides and disables it
     * when the field is empty, then refreshes the confirm button; the other two watcher callbacks
     * do nothing.
     */
    private fun addInputWatcher(text: EditText, clearIcon: ImageView?) {
        text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s)) {
                    if (clearIcon != null) {
                        clearIcon.visibility = View.INVISIBLE
                        clearIcon.isClickable = false
                    }
                } else {
                    if (clearIcon != null) {
                        clearIcon.visibility = View.VISIBLE
                        clearIcon.isClickable = true
                    }
                }

                changeConfirmButtonTheme()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

    }

    /**
     * Uses btn_bg1 only when all four fields are non-empty and btn_bg2 otherwise; this changes
     * only the look, not whether clicks go through.
     */
    private fun changeConfirmButtonTheme() {
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text)

          && !TextUtils.isEmpty(findViewById<EditText>(R.id.etAlipayAccount).text)

            && !TextUtils.isEmpty(findViewById<EditText>(R.id.etPhoneNum).text)

            && !TextUtils.isEmpty(findViewById<EditText>(R.id.etCheckCode).text)
        ) {
            findViewById<TextView>(R.id.tvConfirmBindBtn).setBackgroundResource(R.drawable.btn_bg1)
        } else {
            findViewById<TextView>(R.id.tvConfirmBindBtn).setBackgroundResource(R.drawable.btn_bg2)
        }
    }
}
