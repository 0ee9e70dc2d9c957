/*
 * Verifies the user's current phone number by SMS code before moving on to bind a new one. The old
 * number arrives as the "phone" extra, is kept in `phone` and shown masked. The user requests a
 * code, which starts a 60-second resend countdown, then submits it; on success the screen opens
 * BindPhoneNumActivity and closes. Both network calls go through MeViewModel, and their results
 * come back through two LiveData observers registered in initListeners.
 */
package com.dradarix.chaoquan.ui.main.me.phonenum

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import io.reactivex.disposables.Disposable
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_update_phone_num.*
import unnamed.AppUtils
import unnamed.PageState
import unnamed.MeViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class UpdatePhoneNumActivity : BaseActivity() {

    private var viewModel: MeViewModel? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Holds the 11-character number from the intent; both request builders read it.
     */
    private var phone: String = ""
    /**
     * Seconds left on the resend label; -1 until the first countdown starts, and the tick handler
     * stops once it drops below zero.
     */
    private var countdown = -1

    override fun getLayoutId(): Int = R.layout.activity_update_phone_num
    override fun initViews() {
        // finish() only schedules closing the screen, so the toolbar and click setup below still
        // run on the error path.
        if (intent.getStringExtra("phone") == null || intent.getStringExtra("phone") == "") {
            showToast("数据错误，请退出重试")
            finish()
        } else {
            phone = intent.getStringExtra("phone")
            if (phone.length == 11) {
                val phonePrefix = phone.substring(0, 3)
                // Masks the middle four characters; for example, "12345678901" gives prefix "123"
                // and suffix "8901", shown as 123＊＊＊＊8901.
                val phoneSuffix = phone.substring(7)
                tvOldPhoneNum.text = String.format("原手机号：$phonePrefix＊＊＊＊$phoneSuffix")
            } else {
                showToast("数据错误，请退出重试")
                finish()
            }
        }
        initToolbar()
        tvGetCheckCodeBtn.setOnClickListener {
            sendCheckCode()
        }

        tvConfirmBindBtn.setOnClickListener {
            submitCheckCode()
        }
        watchCheckCodeInput(etCheckCode)
    }

    private fun initToolbar() {
        ivBack.setOnClickListener {
            finish()
        }
        tvToolBarTitle.text = "修改手机号"
    }

    override fun initListeners() {
        // The view model is created here, not in initViews, so both click handlers use
        // `viewModel?.` and send nothing until it exists.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // Skips observer registration if it was already done, so repeated calls do not add
        // duplicate observers; both observers are registered together under this one check.
        if (!viewModel!!.checkCodeLiveData().hasActiveObservers()) {
            viewModel!!.checkCodeLiveData().observe(this, Observer { viewState ->
                when {
                    viewState == null -> {
                        dismissProgress()
                        showToast("数据出错啦")
                    }
                    viewState.status == PageState.Loading -> showProgress("请稍候")
                    viewState.status == PageState.Error -> {
                        dismissProgress()
                        // After each terminal state, the observer calls requestCheckCode with an
                        // empty map and `false`; the Loading state does not make this call.
                        viewModel!!.requestCheckCode(
                            HashMap<String, String>(), false
                        )
                        showToast(buildPageTip(viewState.error!!.message).tip)
                    }
                    viewState.status == PageState.Empty -> {
                        dismissProgress()
                        viewModel!!.requestCheckCode(
                            HashMap<String, String>(), false
                        )
                        showToast("数据出错啦")
                    }
                    viewState.status == PageState.Content -> {
                        dismissProgress()
                        viewModel!!.requestCheckCode(
                            HashMap<String, String>(), false
                        )
                        // A result code of 1 means the code was sent, which starts the resend
                        // countdown; any other code only shows a toast.
                        if (viewState.data!!.code == 1) {
                            startCountdown()
                        } else {
                            showToast("发送失败")
                        }
                    }
                }
            })
            viewModel!!.submitLiveData().observe(this, Observer { viewState ->
                when {
                    viewState == null -> {
                        dismissProgress()
                        showToast("数据出错啦")
                    }
                    viewState.status == PageState.Loading -> showProgress("请稍候")
                    viewState.status == PageState.Error -> {
                        dismissProgress()
                        viewModel!!.submitCheckCode(
                            HashMap<String, String>(), false
                        )
                        showToast(buildPageTip(viewState.error!!.message).tip)
                    }
                    viewState.status == PageState.Empty -> {
                        dismissProgress()
                        viewModel!!.submitCheckCode(
                            HashMap<String, String>(), false
                        )
                        showToast("数据出错啦")
                    }
                    viewState.status == PageState.Content -> {
                        dismissProgress()
                        viewModel!!.submitCheckCode(
                            HashMap<String, String>(), false
                        )
                        // Only code 1 moves on to binding; this screen finishes so that Back does
                        // not return to it.
                        if (viewState.data!!.code == 1) {
                            startActivity(Intent(this, BindPhoneNumActivity::class.java))
                            finish()
                        } else {
                            showToast("验证失败")
                        }
                    }
                }
            })
        }
    }

    private fun sendCheckCode() {
        val map = HashMap<String, String>()
        map["mobile"] = phone
        // Seconds since the epoch as text; for example, 1234567890123 ms becomes "1234567890".
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The sign is computed while the map holds only mobile and timestamp, before the sign
        // itself is added.
        map["sign"] = AppUtils.sign(map)
        // Serializes the entries in descending key order (timestamp, sign, mobile). `param` is
        // added after this, so the JSON does not contain it, but the map sent does.
        val json = Gson().toJson(TreeMap(map).descendingMap())
        map["param"] = json
        viewModel?.requestCheckCode(map, true)
    }

    private fun submitCheckCode() {
        // Requires a non-empty code. The field is trimmed only when read below, so input made only
        // of spaces passes this check.
        if (TextUtils.isEmpty(etCheckCode.text)) {
            showToast("请输入验证码")
            return
        }
        val map = HashMap<String, String>()
        map["mobile"] = phone
        map["code"] = etCheckCode.text.toString().trim()
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        map["sign"] = AppUtils.sign(map)
        // Key order here is timestamp, sign, mobile, code.
        val json = Gson().toJson(TreeMap(map).descendingMap())
        map["param"] = json
        viewModel?.submitCheckCode(map, true)
    }

    private fun startCountdown() {
        countdown = 59
        tvCheckCodeNum.visibility = View.VISIBLE
        tvGetCheckCodeBtn.visibility = View.INVISIBLE
        // Hiding the button while also blocking clicks prevents a second request during the
        // countdown.
        tvGetCheckCodeBtn.isClickable = false
        // The first tick fires at once and shows 59. Ticks at 0–59 s show 59 down to 0, and the
        // tick at 60 s finds -1 and restores the button, so the button stays hidden for about a
        // minute.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (countdown < 0) {
                    stopCountdown()
                } else {
                    tvCheckCodeNum.text = "${countdown}s后重发"
                    countdown--
                }
            }, {
                stopCountdown()
            })
    }

    private fun stopCountdown() {
        tvCheckCodeNum.visibility = View.INVISIBLE
        tvGetCheckCodeBtn.visibility = View.VISIBLE
        tvGetCheckCodeBtn.isClickable = true
        // Disposing ends the interval. Restarting creates a new subscription and resets
        // `countdown` to 59.
        countdownDisposable?.dispose()
    }

    override fun onDestroy() {
        // Disposes the timer only if it is still active, so ticks stop touching views after the
        // activity is destroyed.
        if (!(countdownDisposable == null ||
                    countdownDisposable!!.isDisposed)
        ) {
            countdownDisposable?.dispose()
        }
        super.onDestroy()
    }

    private fun watchCheckCodeInput(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Changes only the confirm button's background (btn_bg2 when empty, btn_bg1
                // otherwise). The button stays clickable, and submitCheckCode repeats the
                // emptiness check.
                if (TextUtils.isEmpty(editText.text)) {
                    tvConfirmBindBtn.setBackgroundResource(R.drawable.btn_bg2)
                } else {
                    tvConfirmBindBtn.setBackgroundResource(R.drawable.btn_bg1)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })
    }
}
