/*
 * Drives a forgot-password screen where three text fields, a send-code button and an update button
 * feed one click listener that builds signed request maps and hands them to MeViewModel. Results
 * come back through two LiveData observers registered in initListeners, which show or hide
 * progress, toast errors, and either start the resend countdown or close the screen. Each field's
 * text watcher checks whether all three inputs are filled and restyles the update button. The
 * resend countdown is an Rx interval held in disposable, which stopCheckCodeTime and onDestroy
 * both dispose.
 */
package com.dradarix.chaoquan.ui.main.login.forgetpwd

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import com.dradarix.chaoquan.databinding.ActivityForgetPasswordBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_forget_password.*
import unnamed.AppUtils
import unnamed.PageState
import unnamed.MeViewModel

class ForgetPasswordActivity : BaseActivity() {
    /**
     * Created lazily in initListeners; getCode and resetPwd use a safe call, so a tap before
     * initListeners has run sends nothing.
     */
    private var viewModel: MeViewModel? = null
    /**
     * Holds the subscription of the current resend countdown so it can be stopped early or when
     * the activity is destroyed.
     */
    private var disposable: Disposable? = null
    /**
     * Seconds still to show on the resend label; set to 59 when a countdown starts and decremented
     * once per tick until it goes negative.
     */
    private  var countdownSeconds = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_forget_password
    }

    override fun initViews() {
        registerEditText()
        registerClickEvent()
    }

    private fun registerEditText() {
        // Only the phone field has a clear icon; the other two pass null, so their watchers just
        // refresh the update button.
        bindClearButton(etPhoneNum, ivDeletePhoneNum)
        bindClearButton(etCheckCode, null)
        bindClearButton(etPassword, null)
    }

    private fun registerClickEvent() {
        (binding as ActivityForgetPasswordBinding).setListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                when (v!!.id){
                    R.id.ivBack -> {
                        finish()
                    }
                    R.id.ivDeletePhoneNum -> {
                        etPhoneNum.setText("")
                    }
                    R.id.tvSendCheckCode -> {
                        getCode()
                    }
                    R.id.tvUpdate -> {
                        resetPwd()
                    }
                    R.id.ivPassWordVisible -> {
                        passwordVisibleSwitch()
                    }
                }
            }

        })
    }

    override fun initListeners() {
        // Reuses the instance already fetched if initListeners runs again.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // Both observers are registered together, only once
        if (!viewModel!!.sendCodeResult()!!.hasObservers()){
            viewModel!!.sendCodeResult()!!.observe(this,object :Observer<ViewDataBean<ResultBean<Any>>>{
                override fun onChanged(viewData: ViewDataBean<ResultBean<Any>>?) {
                    if (viewData == null){
                        dismissProgress()
                        showToast("数据出错啦")
                        return
                    }

                    when (viewData.status){
                        PageState.Loading -> {
                            showProgress("请稍候")
                        }
                        PageState.Empty -> {
                            dismissProgress()
                            // After a terminal state (Empty, Error or Content), the view model is
                            // called again with an empty map and false, the same entry point
                            // getCode calls with true.
                            viewModel!!.sendCode(hashMapOf(), false)
                            showToast("数据出错啦")
                        }
                        PageState.Error -> {
                            dismissProgress()
                            viewModel!!.sendCode(hashMapOf(), false)
                            // An Error state is expected to carry a non-null error; buildPageTip
                            // turns its message into the toast text.
                            showToast(buildPageTip(viewData.error!!.message).tip)
                        }
                        PageState.Content -> {
                            dismissProgress()
                            viewModel!!.sendCode(hashMapOf(),false)
                            val data = viewData.data
                            // Only a result code of 1 counts as sent and starts the lockout of the
                            // send button; any other code leaves the button usable.
                            if (data!!.code == 1){
                                beginCheckCodeNum()
                            } else {
                                showToast("发送失败")
                            }


                        }
                    }
                }

            })

            viewModel!!.resetPasswordResult()!!.observe(this,object :Observer<ViewDataBean<ResultBean<Any>>>{
                override fun onChanged(viewData: ViewDataBean<ResultBean<Any>>?) {
                    if (viewData == null){
                        dismissProgress()
                        showToast("数据出错啦")
                        return
                    }

                    when (viewData.status){
                        PageState.Loading -> {
                            showProgress("请稍候")
                        }
                        PageState.Empty -> {
                            dismissProgress()
                            viewModel!!.resetPassword(hashMapOf(), false)
                            showToast("数据出错啦")
                        }
                        PageState.Error -> {
                            dismissProgress()
                            viewModel!!.resetPassword(hashMapOf(), false)
                            showToast(buildPageTip(viewData.error!!.message).tip)
                        }
                        PageState.Content -> {
                            dismissProgress()
                            viewModel!!.resetPassword(hashMapOf(),false)
                            val data = viewData.data
                            // On success the screen closes; on failure the inputs stay so the user
                            // can try again.
                            if (data!!.code == 1){
                                showToast("密码修改成功")
                                finish()
                            } else {
                                showToast("密码修改失败")
                            }


                        }
                    }
                }

            })
        }


    }

    private fun bindClearButton(et: EditText, iv: ImageView?) {
        et.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // TextUtils.isEmpty treats null and zero-length text alike, so clearing the field
                // hides and disables the icon; INVISIBLE keeps its layout space so the field does
                // not shift.
                if (TextUtils.isEmpty(s)){
                    iv?.visibility = View.INVISIBLE
                    iv?.isClickable = false
                } else {
                    iv?.visibility = View.VISIBLE
                    iv?.isClickable = true
                }
                refreshUpdateButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })



    }

    /**
     * Only the background changes; the button stays clickable, so resetPwd repeats these checks
     * before sending.
     */
    private fun refreshUpdateButton(){
        if (TextUtils.isEmpty(etPhoneNum.text)){
            tvUpdate.setBackgroundResource(R.drawable.ic_act_login_btn_no_active)
            return
        }

        if (TextUtils.isEmpty(etCheckCode.text)){
            tvUpdate.setBackgroundResource(R.drawable.ic_act_login_btn_no_active)
            return
        }

        if (TextUtils.isEmpty(etPassword.text)){
            tvUpdate.setBackgroundResource(R.drawable.ic_act_login_btn_no_active)
            return
        }

        tvUpdate.setBackgroundResource(R.drawable.ic_act_login_btn_active)


    }


    private fun getCode(){
        if (TextUtils.isEmpty(etPhoneNum.text)){
            showToast("请输入手机号")
            return
        }

        val map = hashMapOf<String, String>()
        // Trimmed so that leading or trailing spaces are not sent.
        map["mobile"] = etPhoneNum.text.toString().trim()
        // Unix time in whole seconds; for example, 1700000000999 ms becomes 1700000000.
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The sign is computed over mobile and timestamp only, before param is added; the param
        // JSON then includes sign, so its keys come out as timestamp, sign, mobile.
        map["sign"] = AppUtils.sign(map)
        // The signed fields are also sent as one JSON string in reverse key order
        val param = Gson().toJson(TreeMap(map).descendingMap())
        map["param"] = param
        viewModel?.sendCode(map,true)

    }

    private fun resetPwd(){
        if (TextUtils.isEmpty(etPhoneNum.text)){
            showToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(etCheckCode.text)){
            showToast("请输入验证码")
            return
        }
        if (TextUtils.isEmpty(etPassword.text)){
            showToast("请输入密码")
            return
        }

        val map = hashMapOf<String, String>()
        map["mobile"] = etPhoneNum.text.toString().trim()
        map["code"] = etCheckCode.text.toString().trim()
        map["pwd"] = etPassword.text.toString().trim()
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // Here the sign covers code, mobile, pwd and timestamp. The param JSON lists timestamp,
        // sign, pwd, mobile, code, and leaves out param itself because param is inserted after the
        // copy.
        map["sign"] = AppUtils.sign(map)
        val param = Gson().toJson(TreeMap(map).descendingMap())
        map["param"] = param
        viewModel?.resetPassword(map,true)


    }

    private fun passwordVisibleSwitch(){
        // This is an identity comparison against the singleton. Visible text means this tap hides
        // it; any other starting method, including the layout default, counts as hidden, so the
        // first tap reveals the password.
        if (etPassword.transformationMethod === HideReturnsTransformationMethod.getInstance()){
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            Glide.with(this)
                .asDrawable()
                .load(R.drawable.ic_edit_text_close_eye)
                .into(ivPassWordVisible)

        } else {
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            Glide.with(this)
                .asDrawable()
                .load(R.drawable.ic_edit_text_open_eye)
                .into(ivPassWordVisible)
        }
        // Swapping the transformation method resets the cursor, so it is put back at the end of
        // the text.
        etPassword.setSelection(etPassword.text.length)
    }

    private fun beginCheckCodeNum(){
        // interval(0, 1s) fires at once, so ticks at 0..59 s show "59s" down to "0s", and the tick
        // at 60 s sees countdownSeconds = -1 and stops the timer.
        countdownSeconds = 59
        // The label replaces the send button, which is also made unclickable so a second code
        // cannot be requested during the countdown.
        tvCheckCodeNum.visibility = View.VISIBLE
        tvSendCheckCode.visibility = View.INVISIBLE
        tvSendCheckCode.isClickable = false
        // Ticks arrive on a background scheduler and are moved to the main thread because they
        // update views.
        disposable = Observable.interval(0,1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Consumer<Long>{
                override fun accept(t: Long?) {
                    if (countdownSeconds < 0){
                        stopCheckCodeTime()
                        return
                    }
                    tvCheckCodeNum.text = "${countdownSeconds}s后重发"
                    countdownSeconds--

                }

            },object :Consumer<Throwable>{
                // On a stream error the send button is restored rather than left locked.
                override fun accept(t: Throwable?) {
                    stopCheckCodeTime()
                }

            })




    }

    private fun stopCheckCodeTime(){
        tvCheckCodeNum.visibility = View.INVISIBLE
        tvSendCheckCode.visibility = View.VISIBLE
        tvSendCheckCode.isClickable = true
        // Disposing from inside the tick handler stops further ticks; the reference is kept, so
        // the isDisposed check in onDestroy then skips it.
        disposable?.dispose()
    }

    override fun onDestroy() {
        // Stops a running countdown so that no tick updates views of a destroyed activity.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        super.onDestroy()
    }



}
