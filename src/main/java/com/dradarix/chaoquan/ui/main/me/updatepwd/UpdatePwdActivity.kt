/*
 * Runs a change-password screen with three text fields: old password, new password and a
 * confirmation field. Each keystroke re-checks all three fields and dims or enables the update
 * button. One click listener handles the eye icons, back and submit. Submit validates the fields,
 * builds a signed parameter map and passes it to the view model. initListeners creates that view
 * model and observes its result, which drives the progress dialog and the toasts. Submit does
 * nothing while viewModel is still null, so initListeners must have run first.
 */
package com.dradarix.chaoquan.ui.main.me.updatepwd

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

import java.util.HashMap
import java.util.TreeMap

import unnamed.ChangePasswordBaseBinding
import unnamed.PageState
import unnamed.MeViewModel
import unnamed.AppUtils

class UpdatePwdActivity : BaseActivity() {
    private var viewModel: MeViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_update_pwd
    }

    override fun initViews() {
        initInputWatchers()
        initClickListener()
    }

    //当前输入框的TextWatcher
    private fun initInputWatchers() {
        val oldPasswordField = findViewById<EditText>(R.id.etOldPassword)
        // The eye icon is passed as null, so these watchers never show or hide the icons; they
        // only refresh the update button.
        watchTextChanges(oldPasswordField, null)
        val newPasswordField = findViewById<EditText>(R.id.etNewPassword)
        watchTextChanges(newPasswordField, null)
        val confirmPasswordField = findViewById<EditText>(R.id.etPassword)
        watchTextChanges(confirmPasswordField, null)
    }
    private fun initClickListener() {
        (binding as ChangePasswordBaseBinding).setListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.ivOldPassWordVisible -> {
                        val editText = findViewById<EditText>(R.id.etOldPassword)
                        val imageView = findViewById<ImageView>(R.id.ivOldPassWordVisible)
                        togglePasswordVisibility(editText, imageView)
                    }
                    R.id.ivNewPassWordVisible -> {
                        val editText = findViewById<EditText>(R.id.etNewPassword)
                        val imageView = findViewById<ImageView>(R.id.ivNewPassWordVisible)
                        togglePasswordVisibility(editText, imageView)
                    }
                    R.id.ivPassWordVisible -> {
                        val editText = findViewById<EditText>(R.id.etPassword)
                        val imageView = findViewById<ImageView>(R.id.ivPassWordVisible)
                        togglePasswordVisibility(editText, imageView)
                    }
                    R.id.ivBack -> finish()
                    // The update button only takes clicks once all three fields have text, but
                    // submitChangePassword still checks each field itself.
                    R.id.tvUpdate -> submitChangePassword()
                }
            }
        })
    }

    private fun submitChangePassword() {
        // The checks run in order and stop at the first failure, which shows its toast. They test
        // the raw text, so a field holding only spaces passes and is later sent as an empty string
        // after trim.
        if(TextUtils.isEmpty(findViewById<EditText>(R.id.etOldPassword).text)){
            showToast("请输入旧密码");
            return
        }

        if(TextUtils.isEmpty(findViewById<EditText>(R.id.etNewPassword).text)){
            showToast("请输入新密码");
            return
        }

        if(TextUtils.isEmpty(findViewById<EditText>(R.id.etPassword).text)){
            showToast("请确认新密码");
            return
        }
        // This compares the untrimmed text, so "abc " and "abc" count as a mismatch even though
        // both are sent as "abc".
        if(findViewById<EditText>(R.id.etNewPassword).text.toString()!=findViewById<EditText>(R.id.etPassword).text.toString()){
            showToast("两次新密码输入不一致");
            return
        }
        val map = HashMap<String, String>()
        // If no token is stored, an empty string is sent.
        map["token"] = AppUtils.getPreference("token", "")
        map["oldPassword"] = findViewById<EditText>(R.id.etOldPassword).text.toString().trim()
        map["newPassword"] = findViewById<EditText>(R.id.etNewPassword).text.toString().trim()
        // The timestamp is in whole seconds; 1700000000123 ms becomes "1700000000".
        map["timestamp"] = (System.currentTimeMillis()/1000).toString()
        // The signature covers the four entries added so far, and it is added before the JSON is
        // built, so "sign" appears inside param.
        map["sign"] = AppUtils.sign(map)
        // TreeMap sorts the keys ascending and descendingMap reverses them, so the JSON lists
        // token, timestamp, sign, oldPassword, newPassword. The "param" entry is added afterwards
        // and is not part of its own JSON.
        val param = Gson().toJson(TreeMap(map).descendingMap())
        map["param"] = param
        // The observer later calls changePassword again with an empty map and false after each
        // finished result.
        viewModel?.changePassword(map,true)
    }

    private fun watchTextChanges(editText: EditText, eyeIcon: ImageView?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 不需要实现
            }

            // With a null eyeIcon only the button refresh has any effect.
            override fun afterTextChanged(s: Editable?) {
                // 更新eyeIcon的可见性
                if (s.isNullOrEmpty()) {
                    eyeIcon?.visibility = View.INVISIBLE
                    eyeIcon?.isClickable = false
                } else {
                    eyeIcon?.visibility = View.VISIBLE
                    eyeIcon?.isClickable = true
                }
                updateButtonState() // 更新整体按钮状态

            }
        })
    }

    /**
     * Reads all three fields on every change to any one of them, so the button reflects the whole
     * form and not only the edited field.
     */
    private fun updateButtonState() {

        val hasOldPassword = !TextUtils.isEmpty(findViewById<EditText>(R.id.etOldPassword).text)
        val hasNewPassword = !TextUtils.isEmpty(findViewById<EditText>(R.id.etNewPassword).text)
        val hasConfirmPassword = !TextUtils.isEmpty(findViewById<EditText>(R.id.etPassword).text)
        // 根据三个输入框是否都有内容，设置tvUpdate的透明度和可点击状态
        if (hasOldPassword&&hasNewPassword&&hasConfirmPassword) {
            // 三个输入框均有内容
            findViewById<View>(R.id.tvUpdate).setAlpha(1.0f); // 完全不透明
            findViewById<View>(R.id.tvUpdate).isClickable=true;
        } else {
            // 有输入框为空
            findViewById<View>(R.id.tvUpdate).setAlpha(0.4f); // 不透明度为40%
            findViewById<View>(R.id.tvUpdate).isClickable=false;
        }
    }
    /**
     * Swaps between plain and masked text and sets the matching eye image through Glide, then
     * moves the caret to the end of the text.
     */
    private fun togglePasswordVisibility(editText: EditText, imageView: ImageView) {
        // This compares against the shared instance by identity. Any other method, including null,
        // counts as hidden, so the first tap reveals the text.
        if (editText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            // 当前为明文，改为密文
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            Glide.with(this).asBitmap()
                .load(R.drawable.ic_edit_text_close_eye).into(imageView)

        } else {
            // 当前为密文，改为明文
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            Glide.with(this).asBitmap()
                .load(R.drawable.ic_edit_text_open_eye).into(imageView)
        }
        // 移动光标到文本末尾
        editText.setSelection(editText.text.length)
    }
    override fun initListeners() {
        // The view model is created only once, even if this method runs again.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // The hasObservers guard keeps repeated calls from registering a second observer, which
        // would show every toast twice.
        if (!viewModel!!.changePasswordResult()!!.hasObservers()) {
            viewModel!!.changePasswordResult()!!.observe(this, object : Observer<ViewDataBean<ResultBean<Any>>?> {
                override fun onChanged(bean: ViewDataBean<ResultBean<Any>>?) {
                    // A null value closes the progress dialog and shows a generic error toast.
                    bean ?: run {
                        dismissProgress()
                        showToast("数据出错啦")
                        return
                    }
                    when (bean.status) {
                        PageState.Loading -> showProgress("请稍候")
                        PageState.Empty -> {
                            dismissProgress()
                            // In each finished state (Empty, Error and Content) the view model is
                            // called again with an empty map and false.
                            viewModel!!.changePassword(HashMap(),false)
                            showToast("数据出错啦")
                        }
                        PageState.Error -> {
                            dismissProgress()
                            viewModel!!.changePassword(HashMap(),false)
                            // This assumes error is set whenever the status is Error; a null error
                            // throws here.
                            val pageTip = buildPageTip(bean.error!!.message)
                            showToast(pageTip.tip)
                        }
                        PageState.Content -> {
                            dismissProgress()
                            viewModel!!.changePassword(HashMap(),false)
                            val result = bean.data!!
                            // Only code 1 counts as success and closes the screen; any other code
                            // shows a failure toast and leaves the fields as they are.
                            if(result.code==1){
                                showToast("密码修改成功")
                                finish()
                            }else{
                                showToast("密码修改失败")
                            }
                        }
                    }

                }
            })
        }
    }
}
