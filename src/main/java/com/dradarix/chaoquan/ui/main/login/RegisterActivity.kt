/*
 * Runs a registration screen with four inputs: invite code, phone, verification code and password.
 * Text watchers show or hide each field's icon and dim or brighten the register button as the user
 * types. The two action buttons check their fields, build a signed parameter map and pass it to
 * TokenViewModel. The two LiveData observers set up in initListeners show progress and errors; a
 * successful code request starts a resend countdown, and a successful registration stores the
 * returned session values and opens MainActivity. Requests go through viewModel?., so they are
 * silently dropped until initListeners has created the ViewModel.
 */
package com.dradarix.chaoquan.ui.main.login

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.ui.main.MainActivity
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import unnamed.ActivityStackManager
import unnamed.AppUtils
import unnamed.PageState
import unnamed.RegisterBaseBinding
import unnamed.TokenViewModel
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide

class RegisterActivity : BaseActivity() {

    /**
     * Seconds shown on the resend label; beginCountdown sets it to 59 and each tick lowers it by
     * one, and a negative value ends the countdown.
     */
    private var countdownSeconds = 0

    private var viewModel: TokenViewModel? = null

    /**
     * Kept so stopCountdown and onDestroy can cancel the running interval; it is null until the
     * first countdown starts.
     */
    private var countdownDisposable: Disposable? = null


    override fun initViews() {

        initInputWatchers()
        initClickListener()
    }

    override fun getLayoutId(): Int = R.layout.activity_register

    private fun initInputWatchers() {
        bindInputWatcher(findViewById(R.id.etInviteCode), findViewById(R.id.ivDeleteInviteCode))
        bindInputWatcher(findViewById(R.id.etPhoneNum), findViewById(R.id.ivDeletePhoneNum))
        // The verification-code field has no icon, so its watcher only refreshes the register
        // button state.
        bindInputWatcher(findViewById(R.id.etCheckCode), null)
        // The password field is paired with the visibility toggle rather than a clear icon, so
        // that toggle is hidden while the password is empty.
        bindInputWatcher(findViewById(R.id.etPassword), findViewById(R.id.ivPassWordVisible))
    }

    private fun initClickListener() {
        (binding as RegisterBaseBinding).listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                // Dispatches on the clicked view's id; any id not listed here is ignored.
                when (view.id) {
                    R.id.ivBack -> finish()
                    // Clearing the text fires afterTextChanged, which hides this icon again and
                    // re-dims the register button.
                    R.id.ivDeletePhoneNum -> findViewById<EditText>(R.id.etPhoneNum).setText("")
                    R.id.ivDeleteInviteCode -> findViewById<EditText>(R.id.etInviteCode).setText("")
                    R.id.ivPassWordVisible -> {
                        switchPasswordVisibility()
                    }
                    R.id.tvRegister -> {
                        requestRegister()
                    }
                    R.id.tvSendCheckCode -> {
                        requestCheckCode()
                    }
                }
            }
        }
    }

    /**
     * Called both from the final tick and from the error path; after dispose no further ticks
     * reach the views.
     */
    private fun stopCountdown() {
        findViewById<TextView>(R.id.tvCheckCodeNum).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvSendCheckCode).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSendCheckCode).isClickable = true
        countdownDisposable?.dispose()
    }

    private fun bindInputWatcher(editText: EditText, icon: ImageView?) {
        editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                // An empty field hides its icon and makes it unclickable, so a clear or eye icon
                // cannot be tapped with nothing to act on.
                if (TextUtils.isEmpty(editable)) {
                    icon?.visibility = View.INVISIBLE
                    icon?.isClickable = false
                } else {
                    icon?.visibility = View.VISIBLE
                    icon?.isClickable = true
                }
                // Every watched field re-evaluates the whole button state, so typing in any field
                // can change the button.
                updateRegisterButtonState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        })
    }

    // Ticks once per second until the counter drops below zero, then restores the send button
    private fun beginCountdown() {
        countdownSeconds = 59
        findViewById<TextView>(R.id.tvCheckCodeNum).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSendCheckCode).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvSendCheckCode).isClickable = false
        // interval(0, 1s) fires at once, so the ticks at seconds 0 to 59 show 59s down to 0s, and
        // the tick at second 60 sees -1 and restores the button. observeOn moves the ticks to the
        // main thread because they update views.
        countdownDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (countdownSeconds < 0) {
                    stopCountdown()
                } else {
                    findViewById<TextView>(R.id.tvCheckCodeNum).text = "${countdownSeconds}s后重发"
                    countdownSeconds--
                }
            }, Consumer {
                stopCountdown()
            })
    }

    /**
     * The button reaches full opacity only when both phone and password are non-empty; invite code
     * and verification code are not considered here. Opacity is only visual: the button stays
     * clickable, and requestRegister runs its own checks.
     */
    private fun updateRegisterButtonState() {
        val phone = findViewById<EditText>(R.id.etPhoneNum).text
        if (TextUtils.isEmpty(phone).not()) {
            val password = findViewById<EditText>(R.id.etPassword).text
            if (TextUtils.isEmpty(password).not()) {
                findViewById<View>(R.id.tvRegister).alpha = 1f
                return
            }
        }
        findViewById<View>(R.id.tvRegister).alpha = 0.4f
    }

    private fun switchPasswordVisibility() {
        val etPassword = findViewById<EditText>(R.id.etPassword)
        // Any transformation other than the HideReturns singleton falls to the else branch, so the
        // first tap on a masked field reveals the text and shows the open-eye icon.
        if (etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            Glide.with(this)
                .asBitmap()
                .load(R.drawable.ic_edit_text_close_eye)
                .into(findViewById<ImageView>(R.id.ivPassWordVisible))
        } else {
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            Glide.with(this)
                .asBitmap()
                .load(R.drawable.ic_edit_text_open_eye)
                .into(findViewById<ImageView>(R.id.ivPassWordVisible))
        }
        // Moves the caret to the end of the text after the display mode changes.
        etPassword.setSelection(etPassword.text.length)
    }

    private fun requestCheckCode() {
        val etPhoneNum = findViewById<EditText>(R.id.etPhoneNum)
        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToast("请输入手机号")
            return
        }
        val map = hashMapOf<String, String>()
        map["mobile"] = etPhoneNum.text.toString().trim()
        // The timestamp is in whole seconds, so 1234567890123 ms becomes "1234567890".
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The signature is computed while the map holds only mobile and timestamp, and is added
        // afterwards, so it does not cover itself or param.
        map["sign"] = AppUtils.sign(map)
        // descendingMap orders the keys in reverse alphabetical order, giving the JSON order
        // timestamp, sign, mobile. This JSON is added as a fourth entry, param, and the full map
        // is sent.
        val dataMap = Gson().toJson(TreeMap<String, String>(map).descendingMap())
        map["param"] = dataMap
        viewModel?.fetchSendWeixinInfo(map, true)
    }

    override fun initListeners() {
        // Creates the ViewModel only once; later calls reuse the stored instance.
        if (viewModel == null)
            viewModel = ViewModelProviders.of(this).get(TokenViewModel::class.java)
        // Both observers are attached only once, guarded by the first LiveData
        if (viewModel!!.getSendWeixinInfo().hasObservers() == false) {
            viewModel!!.getSendWeixinInfo().observe(this, Observer { stateData ->
                if (stateData == null) {
                    dismissProgress()
                    showToast("数据出错啦")
                    return@Observer
                }
                when (stateData.status) {
                    PageState.Loading -> {
                        showProgress("请稍候")
                    }
                    PageState.Content -> {
                        // Content, Empty and Error each close the progress dialog and repeat the
                        // call with an empty map and false before handling the result.
                        dismissProgress()
                        this@RegisterActivity.viewModel!!.fetchSendWeixinInfo(hashMapOf(), false)
                        val data = stateData.data!!
                        // Only code 1 starts the resend countdown; any other code shows a failure
                        // toast and leaves the send button usable.
                        if (data.code == 1) {
                            beginCountdown()
                        } else {
                            showToast("请求失败")
                        }
                    }
                    PageState.Empty -> {
                        dismissProgress()
                        this@RegisterActivity.viewModel!!.fetchSendWeixinInfo(hashMapOf(), false)
                        showToast("数据出错啦")
                    }
                    PageState.Error -> {
                        dismissProgress()
                        this@RegisterActivity.viewModel!!.fetchSendWeixinInfo(hashMapOf(), false)
                        // The error's message is passed through buildPageTip, and its tip is what
                        // the user sees.
                        showToast(buildPageTip(stateData.error!!.message).tip)
                    }
                }
            })
            viewModel!!.getBindMobile().observe(this, Observer { stateData ->
                if (stateData == null) {
                    dismissProgress()
                    showToast("数据出错啦")
                    return@Observer
                }
                when (stateData.status) {
                    PageState.Loading -> {
                        showProgress("请稍候")
                    }
                    PageState.Content -> {
                        dismissProgress()
                        this@RegisterActivity.viewModel!!.fetchBindMobile(hashMapOf(), false)
                        val data = stateData.data!!
                        // Success needs both code 1 and a non-null payload; either check failing
                        // shows the registration-failed toast.
                        if (data.code == 1 && data.data != null) {
                            AppUtils.setPreference("token", data.data!!.token)
                            AppUtils.setPreference("user_id", data.data!!.id)
                            AppUtils.setPreference("user_level", data.data!!.sellerlevel)
                            AppUtils.setPreference("adzond_id", data.data!!.adzone)
                            // The activity stack is cleared before MainActivity starts, so the new
                            // screen is not closed with the others.
                            ActivityStackManager.instance.finishAll()
                            startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
                        } else {
                            showToast("注册失败")
                        }
                    }
                    PageState.Empty -> {
                        dismissProgress()
                        this@RegisterActivity.viewModel!!.fetchBindMobile(hashMapOf(), false)
                        showToast("数据出错啦")
                    }
                    PageState.Error -> {
                        dismissProgress()
                        this@RegisterActivity.viewModel!!.fetchBindMobile(hashMapOf(), false)
                        showToast(buildPageTip(stateData.error!!.message).tip)
                    }
                }
            })
        }
    }

    private fun requestRegister() {
        val etInviteCode = findViewById<EditText>(R.id.etInviteCode)
        // Fields are checked in the order invite code, phone, code, password; the first empty one
        // shows its own toast and stops the request, so only one message appears.
        if (TextUtils.isEmpty(etInviteCode.text)) {
            showToast("请输入邀请码")
            return
        }
        val etPhoneNum = findViewById<EditText>(R.id.etPhoneNum)
        if (TextUtils.isEmpty(etPhoneNum.text)) {
            showToast("请输入手机号")
            return
        }
        val etCheckCode = findViewById<EditText>(R.id.etCheckCode)
        if (TextUtils.isEmpty(etCheckCode.text)) {
            showToast("请输入验证码")
            return
        }
        val etPassword = findViewById<EditText>(R.id.etPassword)
        if (TextUtils.isEmpty(etPassword.text)) {
            showToast("请输入密码")
            return
        }
        val map = hashMapOf<String, String>()
        map["requestcode"] = etInviteCode.text.toString().trim()
        map["mobile"] = etPhoneNum.text.toString().trim()
        map["code"] = etCheckCode.text.toString().trim()
        map["pwd"] = etPassword.text.toString().trim()
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // As with the code request, the signature covers every field except itself and param. In
        // descending key order the JSON runs timestamp, sign, requestcode, pwd, mobile, code.
        map["sign"] = AppUtils.sign(map)
        val dataMap = Gson().toJson(TreeMap<String, String>(map).descendingMap())
        map["param"] = dataMap
        viewModel?.fetchBindMobile(map, true)
    }

    override fun onDestroy() {
        // Stops a countdown that may still be running so its ticks cannot update views after the
        // screen is destroyed; nothing happens if no countdown was ever started.
        countdownDisposable?.dispose()
        super.onDestroy()
    }
}
