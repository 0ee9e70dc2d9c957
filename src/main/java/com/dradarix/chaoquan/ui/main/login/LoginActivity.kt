/*
 * Implements a phone-and-password login screen: input watchers keep a clear button and the login
 * button's alpha in step with the two fields, and one click listener dispatches every tap.
 * submitLogin checks the fields, builds a signed parameter map and passes it to the
 * TokenViewModel. The token LiveData observer registered in initListeners turns each PageState
 * into a progress dialog or toast. On success it stores the returned token fields as preferences,
 * finishes the tracked activities and opens MainActivity. submitLogin dereferences viewModel with
 * !!, so initListeners must run before any login tap.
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
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.TokenBean
import com.dradarix.chaoquan.ui.main.MainActivity
import com.dradarix.chaoquan.ui.main.login.forgetpwd.ForgetPasswordActivity
import java.util.TreeMap
import unnamed.ActivityStackManager
import unnamed.ActivityLoginBinding
import unnamed.AppUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import unnamed.PageState
import androidx.lifecycle.Observer
import unnamed.TokenViewModel
import androidx.lifecycle.ViewModelProviders

class LoginActivity : BaseActivity() {

    /**
     * Created lazily in initListeners and reused after that, so repeated calls keep the same
     * ViewModel and LiveData.
     */
    private var viewModel: TokenViewModel? = null

    override fun initViews() {
        initInputWatchers()
        initClickListener()
    }

    private fun initInputWatchers() {
        val ivDelete = findViewById<ImageView>(R.id.ivDeletePhoneNum)
        val etPhone = findViewById<EditText>(R.id.etPhoneNum)
        setupClearButton(etPhone, ivDelete)
        //设置密码输入框
        val etPassWord = findViewById<EditText>(R.id.etPassword)
        // The password field gets no clear button, so its watcher only refreshes the login button
        // state.
        setupClearButton(etPassWord, null)
    }

   private fun initClickListener() {
        // The layout's click views are expected to route through this one listener and switch on
        // view id; an id not listed here does nothing.
        val binding =this.binding as ActivityLoginBinding
        binding.listener=View.OnClickListener {
            when (it.id) {
                R.id.ivBack -> finish()
                R.id.tvForgetPwd -> {
                    startActivity(Intent(this, ForgetPasswordActivity::class.java))
                }
                R.id.tvLogin -> {
                    submitLogin()
                }
                R.id.tvRegister -> {
                    startActivity(Intent(this, RegisterActivity::class.java))
                }
                R.id.ivPassWordVisible -> {
                    //设置密码是否可见
                    togglePasswordVisibility()
                }
                R.id.ivDeletePhoneNum -> {
                    //取消输入框
                    val phone = findViewById<EditText>(R.id.etPhoneNum)
                    phone.setText("")
                }
            }
        }
    }


    /**
     * 设置取消输入框
     */
    private fun setupClearButton(text: EditText, clearButton: ImageView?) {
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the phone field does
                    // not shift width as text appears; it is also made unclickable so a hidden
                    // icon cannot clear the field.
                    clearButton?.visibility = View.INVISIBLE
                    clearButton?.isClickable = false
                } else {
                    clearButton?.visibility = View.VISIBLE
                    clearButton?.isClickable = true
                }
                //输入过程中更改登录按钮状态
                updateLoginButtonState()
            }
        })
    }

    /**
     * 根据输入内容改变登录按钮是否可以点击
     */
    private fun updateLoginButtonState() {
        // The login button is only dimmed and never disabled; a tap with an empty field still
        // reaches submitLogin, which shows the toast for that field.
        val etPhone = findViewById<EditText>(R.id.etPhoneNum)
        val phone = etPhone.text
        if (TextUtils.isEmpty(phone)) {

        } else {
            val pswEt = findViewById<EditText>(R.id.etPassword)
            val psw = pswEt.text
            if (TextUtils.isEmpty(psw)) {

            } else {
                findViewById<View>(R.id.tvLogin).alpha = 1F
                return
            }
        }
        // Reached when either field is empty, e.g. phone "138" with no password gives alpha 0.4.
        findViewById<View>(R.id.tvLogin).alpha = 0.4F
    }

    /**
     * 设置密码是否可见
     */
    private fun togglePasswordVisibility() {
        val etPsw = findViewById<EditText>(R.id.etPassword)
        //open
        if (etPsw.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
           // HideReturnsTransformationMethod means the password is shown, so this branch masks it
           // again; any other method, including the masked one, falls through to the branch that
           // reveals it.
           findViewById<EditText>(R.id.etPassword).transformationMethod =
                PasswordTransformationMethod.getInstance()
            //close
            Glide.with(this).asBitmap().load(R.drawable.ic_edit_text_close_eye)
                .into(findViewById<ImageView>(R.id.ivPassWordVisible))
        } else {
            findViewById<EditText>(R.id.etPassword).transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            Glide.with(this).asBitmap().load(R.drawable.ic_edit_text_open_eye)
                .into(findViewById<ImageView>(R.id.ivPassWordVisible))
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        findViewById<EditText>(R.id.etPassword).setSelection(findViewById<EditText>(R.id.etPassword).text.length)
    }


    /**
     * 账号密码登录
     */
    private fun submitLogin() {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhoneNum).text)) {
            showToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPassword).text)) {
            showToast("请输入密码")
            return
        }
        // The values are trimmed, so a password with leading or trailing spaces is sent without
        // them.
        val params = hashMapOf<String, String>()
        params["mobile"] = findViewById<EditText>(R.id.etPhoneNum).text.toString().trim()
        params["pwd"] = findViewById<EditText>(R.id.etPassword).text.toString().trim()
        // Seconds since the epoch, not milliseconds.
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["sign"] = AppUtils.sign(params)
        // The JSON is built after "sign" is added, so it contains sign. Its keys are in reverse
        // alphabetical order: timestamp, sign, pwd, mobile.
        val param = Gson().toJson(
            TreeMap(params)
                .descendingMap()
        )
        // "param" is added after the JSON is built, so the JSON does not contain itself.
        params["param"] = param
        viewModel!!.fetchToken(params, true)
    }


    override fun initListeners() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(TokenViewModel::class.java)
        }
        // observe the token only once
        if (!viewModel!!.getToken()!!.hasObservers()) {
            // The hasObservers check means that if initListeners runs again, no second observer is
            // added. A second observer would repeat the toasts and open MainActivity twice.
            viewModel!!.getToken()!!.observe(this, Observer { payload ->
                if (payload == null) {
                    dismissProgress()
                    showToast("数据出错啦")
                    return@Observer
                }
                when (payload.status) {
                    PageState.Loading -> {
                        showProgress("请稍候")
                    }

                    PageState.Error -> {
                        dismissProgress()
                        // Every state except Loading calls fetchToken with an empty map and false
                        // after it closes the progress dialog.
                        viewModel!!.fetchToken(hashMapOf(), false)
                        val tipBean = buildPageTip(payload.error!!.message)
                        showToast(tipBean.tip)
                    }

                    PageState.Empty -> {
                        dismissProgress()
                        viewModel!!.fetchToken(hashMapOf(), false)
                        showToast("数据出错啦")
                    }
                    PageState.Content -> {
                        dismissProgress()
                        viewModel!!.fetchToken(hashMapOf(), false)
                        val result = payload.data!!
                        val mData: TokenBean? = result.data
                        // Login succeeds only with code 1 and a non-null data object; any other
                        // response shows "请求失败" and nothing is saved.
                        if (result.code == 1 && mData != null) {
                            showToast("登录成功")
                            AppUtils.setPreference("token", mData.token)
                            AppUtils.setPreference("user_id", mData.id)
                            AppUtils.setPreference("user_level", mData.sellerlevel)
                            AppUtils.setPreference("adzond_id", mData.adzone)
                            // The preferences are written before the activities are finished, so
                            // MainActivity can read them when it starts.
                            ActivityStackManager.instance.finishAll()
                            startActivity(Intent(this, MainActivity::class.java))
                        } else {
                            showToast("请求失败")
                        }
                    }
                }
            })
        }

    }

    override fun getLayoutId()= R.layout.activity_login

}
