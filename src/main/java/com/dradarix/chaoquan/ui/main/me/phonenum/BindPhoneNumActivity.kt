/*
 * Lets the user change the bound phone number in two steps: request a check code for the typed
 * number, then submit the number with that code. Each request builds a signed parameter map and
 * goes through MeViewModel. initListeners observes the view model's two result streams to show
 * progress, report errors, run a 59-to-0 second resend countdown, or on a successful bind post
 * freshUserInfo on RxBus and close. The confirm button's background switches as both fields become
 * non-empty.
 */
package com.dradarix.chaoquan.ui.main.me.phonenum

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import unnamed.AppUtils
import unnamed.PageState
import unnamed.MeViewModel

class BindPhoneNumActivity : BaseActivity() {

    private var viewModel: MeViewModel? = null
    /**
     * Drives the resend countdown; disposed by stopCountdown, and again in onDestroy if still
     * live.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Seconds left before the send button comes back; startCountdown sets it to 59 and the ticks
     * run it down to -1.
     */
    private var countdown = -1
    /**
     * Sent as the type field of the check-code request; the click handler sets it to 2 before
     * every send.
     */
    private var type = 2

    override fun initViews() {
        initToolbar()
        findViewById<TextView>(R.id.tvGetCheckCodeBtn).setOnClickListener { type = 2;sendCheckCode() }
        findViewById<TextView>(R.id.tvConfirmBindBtn).setOnClickListener { confirmBind() }

        addTextWatcher(findViewById(R.id.etPhoneNum))
        addTextWatcher(findViewById(R.id.etCheckCode))
    }


    private fun initToolbar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "修改手机号"
    }

    override fun initListeners() {
        // Created only once, so a repeated initListeners call reuses the same instance.
        if (viewModel == null) viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)

        // Guards against a second observer on repeated calls; only the check-code stream is
        // tested, so both observers are attached together or not at all.
        if (!viewModel!!.checkCodeLiveData()!!.hasObservers()) {
            viewModel!!.checkCodeLiveData()!!
                .observe(this, androidx.lifecycle.Observer { bean: ViewDataBean<ResultBean<Any>>? ->
                    if (bean == null) {
                        dismissProgress()
                        showToast("数据出错啦")
                        return@Observer
                    }
                    when (bean.status) {
                        PageState.Loading -> {
                            showProgress("请稍候")
                        }

                        PageState.Error -> {
                            dismissProgress()
                            // Every branch except Loading hides the progress and then makes this
                            // same call with an empty map and false.
                            viewModel!!.requestCheckCode(HashMap(), false)
                            showToast(buildPageTip(bean.error!!.message).tip)
                        }

                        PageState.Empty -> {
                            dismissProgress()
                            viewModel!!.requestCheckCode(HashMap(), false)
                            showToast("数据出错啦")
                        }

                        PageState.Content -> {
                            dismissProgress()
                            viewModel!!.requestCheckCode(HashMap(), false)
                            // A response code of 1 counts as sent and starts the countdown; any
                            // other code only shows a toast and leaves the send button usable.
                            if (bean.data!!.code == 1) {
                                startCountdown()
                            } else {
                                showToast("发送失败")
                            }
                        }
                    }
                })

            viewModel!!.bindResultLiveData()!!
                .observe(this, androidx.lifecycle.Observer { bean: ViewDataBean<ResultBean<Any>>? ->
                    if (bean == null) {
                        dismissProgress()
                        showToast("数据出错啦")
                        return@Observer
                    }
                    when (bean.status) {
                        PageState.Loading -> {
                            showProgress("请稍候")
                        }

                        PageState.Error -> {
                            dismissProgress()
                            viewModel!!.requestBind(HashMap(), false)
                            showToast(buildPageTip(bean.error!!.message).tip)
                        }

                        PageState.Empty -> {
                            dismissProgress()
                            viewModel!!.requestBind(HashMap(), false)
                            showToast("数据出错啦")
                        }

                        PageState.Content -> {
                            dismissProgress()
                            viewModel!!.requestBind(HashMap(), false)
                            if (bean.data!!.code == 1) {
                                showToast("手机号修改成功")
                                // Posts the freshUserInfo tag with an empty payload before
                                // finishing, so RxBus subscribers on that tag can reload user
                                // data.
                                RxBus.get().post("freshUserInfo", "")
                                finish()
                            } else {
                                showToast("手机号修改失败")
                            }
                        }
                    }
                })
        }
    }

    private fun sendCheckCode() {
        // Only an empty field is rejected; the text is trimmed but its format is not checked.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhoneNum).text)) {
            showToast("请输入手机号")
            return
        }

        val params = HashMap<String, String>()
        params["mobile"] = findViewById<EditText>(R.id.etPhoneNum).text.toString().trim()
        params["type"] = type.toString()
        // Whole seconds since the epoch; integer division drops the milliseconds, so 12999 ms
        // becomes 12.
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // Sign the fields, then also send them as JSON under "param"
        params["sign"] = AppUtils.sign(params)
        // param is added after sign is computed, so it is not signed itself but carries sign.
        // TreeMap sorts keys ascending and descendingMap reverses them, giving the JSON order
        // type, timestamp, sign, mobile.
        params["param"] = Gson().toJson(TreeMap(params).descendingMap())
        // viewModel is only set in initListeners; until then the request is skipped.
        if (viewModel != null) viewModel!!.requestCheckCode(params, true)
    }

    private fun confirmBind() {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhoneNum).text)) {
            showToast("请输入手机号")
            return
        }
        // Same non-empty test updateConfirmButton uses for the button colour; a check code need
        // not have been requested in this session.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etCheckCode).text)) {
            showToast("请输入验证码")
            return
        }


        val params = HashMap<String, String>()
        params["id"] = AppUtils.getPreference("user_id", "")
        params["mobile"] = findViewById<EditText>(R.id.etPhoneNum).text.toString().trim()
        params["code"] = findViewById<EditText>(R.id.etCheckCode).text.toString().trim()
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["sign"] = AppUtils.sign(params)
        // Same signing and JSON step as sendCheckCode; here the reversed key order is timestamp,
        // sign, mobile, id, code.
        params["param"] = Gson().toJson(TreeMap(params).descendingMap())
        if (viewModel != null) viewModel!!.requestBind(params, true)
    }

    private fun startCountdown() {
        // Worked run: the first tick fires at once and shows 59s, each second lowers the number,
        // 0s shows on the 60th tick, and the next tick finds -1 and stops.
        countdown = 59
        findViewById<TextView>(R.id.tvCheckCodeNum).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvGetCheckCodeBtn).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvGetCheckCodeBtn).isClickable = false
        // observeOn puts each tick on the main thread so views can be updated; the second Consumer
        // also sends stream errors to stopCountdown.
        timerDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        if (countdown < 0) {
                            stopCountdown()
                        } else {
                            findViewById<TextView>(R.id.tvCheckCodeNum).text =
                                "${countdown}s后重发"
                            countdown--
                        }
                    }, Consumer { stopCountdown() }
                )
    }

    private fun stopCountdown() {
        findViewById<TextView>(R.id.tvCheckCodeNum).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvGetCheckCodeBtn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvGetCheckCodeBtn).isClickable = true
        // Disposing here, even from inside a tick, ends the interval so no further ticks arrive.
        if (timerDisposable != null) timerDisposable!!.dispose()
    }

    override fun onDestroy() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) timerDisposable!!.dispose()
        super.onDestroy()
    }

    /**
     * The watcher's only action after each edit is to recolour the confirm button.
     */
    private fun addTextWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
    }

    /**
     * btn_bg1 when both fields have text, btn_bg2 otherwise; only the background changes, and the
     * click handler still runs its own checks.
     */
    private fun updateConfirmButton() {
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etPhoneNum).text) && !TextUtils.isEmpty(
                findViewById<EditText>(R.id.etCheckCode).text
            )
        ) {
            findViewById<TextView>(R.id.tvConfirmBindBtn).setBackgroundResource(R.drawable.btn_bg1)
        } else {
            findViewById<TextView>(R.id.tvConfirmBindBtn).setBackgroundResource(R.drawable.btn_bg2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone_num
    }
}
