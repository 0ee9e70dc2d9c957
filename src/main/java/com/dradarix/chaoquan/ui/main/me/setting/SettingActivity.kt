/*
 * Runs the settings screen, where a signed-in user can edit their display name, avatar and linked
 * phone or Alipay account, clear the cache and log out. Each server call builds a token/timestamp
 * map, adds a "sign" value computed from those entries, and then adds a "param" entry holding the
 * same entries as JSON in descending key order, before handing the map to MeViewModel. Results
 * come back through four LiveData observers registered once in initListeners, each switching on
 * PageState to show progress, toasts or new user data. The fields editType, merchName and
 * thumbPath carry the pending edit from the click or picker callback to the observer that reports
 * its outcome. A successful edit sets needsRefresh, so leaving the screen posts a "freshBalance"
 * RxBus event.
 */
package com.dradarix.chaoquan.ui.main.me.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.SettingUserInfoBean
import com.dradarix.chaoquan.ui.main.MainActivity
import com.dradarix.chaoquan.ui.main.me.bindalipay.BindAlipayActivity
import com.dradarix.chaoquan.ui.main.me.phonenum.UpdatePhoneNumActivity
import com.dradarix.chaoquan.ui.main.me.updatepwd.UpdatePwdActivity
import com.dradarix.chaoquan.ui.main.me.updateversion.UpdateVersionActivity
import java.util.TreeMap
import kotlinx.android.synthetic.main.activity_setting.*
import unnamed.AppUtils
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.utils.ImageCompressor
import unnamed.CacheManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import unnamed.ExitConfirmDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.google.gson.Gson
import unnamed.PageState
import unnamed.MeViewModel
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import unnamed.ResultCallback
import unnamed.SettingBinding
import com.bumptech.glide.request.target.Target
import unnamed.UserNameEditDialog
import androidx.lifecycle.ViewModelProviders

/**
 * Screen whose user data arrives asynchronously: views start from the layout and are filled by
 * bindUserInfo once the user-info observer receives content.
 */
class SettingActivity : BaseActivity() {

    /**
     * Created lazily in initListeners; the request methods use safe calls, so they silently do
     * nothing if called before it exists.
     */
    private var viewModel: MeViewModel? = null
    /**
     * Set only after a successful name or avatar change; read in onBackPressed to decide whether
     * to post the "freshBalance" event.
     */
    private var needsRefresh = false
    /**
     * Pending edit kind: 1 is set by the name dialog and 2 by the image picker result; the update
     * observer uses it to choose its success or failure message.
     */
    private var editType: Int = 0
    /**
     * Request code passed to the image picker; onActivityResult compares against it through
     * this.requestCode, because the parameter there has the same name.
     */
    private val requestCode: Int = 101
    /**
     * Compressed local path of the chosen image, sent as "thumb" and later used to display the new
     * avatar.
     */
    private var thumbPath: String = ""
    /**
     * Name typed in the edit dialog; sent by requestMerchNameUpdate and shown on the screen once
     * the server accepts it.
     */
    private var merchName: String = ""
    /**
     * Phone number from the last user-info load, empty until that load completes; forwarded to the
     * Alipay binding screen.
     */
    private var mobile: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Sets up the toolbar and click handling and shows the app version; user data is loaded later,
     * from initListeners.
     */
    override fun initViews() {
        //返回
        initToolbar()

        //点击事件
        bindClickListeners()

        //更新版本
        tvChangeUserVersion.text = unnamed.AppUtils.getVersionName()


    }

    private fun initToolbar() {
        ivBack.setOnClickListener { onBackPressed() }
        tvToolBarTitle.text = "设置"
    }

    /**
     * Assigns a single listener to the data-binding object, and the layout dispatches clicks to
     * it; the view id picks the action, so a view is handled only if its id appears in one of
     * these branches.
     */
    private fun bindClickListeners() {
        (binding as SettingBinding).listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.tvUserName, R.id.ivEditName -> {
                    val userNameEditDialog = UserNameEditDialog(this@SettingActivity, R.style.DialogStyle, object :
                        ResultCallback {
                        override fun onResult(code: Int, data: Any) {
                            // An empty result from the dialog only shows a hint; no request is
                            // sent and editType keeps its previous value.
                            if (data == "") {
                                showToast("请输入新用户名")
                            } else {
                                merchName = data as String
                                // editType is set before the request so the update observer knows
                                // to report a name change.
                                editType = 1
                                requestMerchNameUpdate()
                            }
                        }
                    })
                    userNameEditDialog.show()
                }

                // The phone number sent here is whatever the last user-info response held, or an
                // empty string if that response has not arrived yet.
                R.id.tvChangeUserAlipay, R.id.ivUserAlipayArrow -> {
                    val intent = Intent(this@SettingActivity, BindAlipayActivity::class.java)
                    intent.putExtra("isWithdraw", false)
                    intent.putExtra("Mobile", mobile)
                    startActivity(intent)
                }

                // Opens the picker in single-image mode with a camera option; the chosen image
                // returns through onActivityResult under requestCode 101.
                R.id.ivUserImage -> {
                    var config: BoxingConfig? = null
                    config = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                        .needCamera(R.drawable.camera_white_icon)
                    val boxing = Boxing.of(config).withIntent(this@SettingActivity, BoxingActivity::class.java)

                    boxing.start(this@SettingActivity, requestCode)
                }

                R.id.tvChangeUserPassWord, R.id.ivUserPassWordArrow -> startActivity(
                    Intent(
                        this@SettingActivity,
                        UpdatePwdActivity::class.java
                    )
                )

                R.id.tvChangeUserPhone, R.id.ivUserPhoneArrow -> {
                    // bindUserInfo shows "绑定" when no phone number is on record, so this check
                    // skips the change-number screen until a number exists.
                    if ("绑定" != tvChangeUserPhone.text.toString().trim()) {
                        val intent = Intent(this@SettingActivity, UpdatePhoneNumActivity::class.java)
                        intent.putExtra("phone", tvChangeUserPhone.text.toString().trim())
                        startActivity(intent)
                    }
                }

                R.id.tvChangeUserVersion, R.id.ivUserVersionArrow -> {
                    //更新版本
                    startActivity(Intent(this@SettingActivity, UpdateVersionActivity::class.java))
                }

                // The cache button state is refreshed right after clearing, so it switches to its
                // unavailable style.
                R.id.tvChangeUserCache -> {
                    //清除缓存
                    CacheManager.clearCache(this@SettingActivity)
                    //更新缓存
                    updateCacheStatus()
                    showToast("缓存清除成功")
                }

                // Logout is sent only from the confirm dialog's callback, which ignores the result
                // code and data it receives.
                R.id.tvLogOut -> {
                    val exitConfirmDialog = ExitConfirmDialog(this@SettingActivity, R.style.DialogStyle, object :
                        ResultCallback {
                        override fun onResult(code: Int, data: Any) {
                            requestLogout()
                        }
                    })
                    exitConfirmDialog.show()
                }
            }
        }


    }

    /**
     * 更新缓存
     */
    private fun updateCacheStatus() {
        // Drops the last character of the size string before comparing it: for example, "0.0K"
        // becomes "0.0", which selects the greyed, no-cache style; any other value selects the
        // active style.
        try {
            //判断缓存值
            val cacheSize = CacheManager.getCacheSize(this@SettingActivity)

            println(cacheSize)

            // An empty size string makes substring(0, -1) throw, and the catch below then applies
            // the same greyed style as an empty cache.
            val cache = cacheSize.substring(0, cacheSize.length - 1)
            if (cache == "0.0") {
                //没有缓存不可用
                tvChangeUserCache.setTextColor(
                    ContextCompat.getColor(this@SettingActivity, R.color.act_login_edit_text_hint_text_color)
                )
                tvChangeUserCache.setBackgroundResource(R.drawable.act_setting_no_cache_bg)
            } else {
                //缓存可用
                tvChangeUserCache.setTextColor(
                    ContextCompat.getColor(
                        this@SettingActivity,
                        R.color.fra_order_item_price_text_color_new
                    )
                )
                tvChangeUserCache.setBackgroundResource(R.drawable.ic_act_setting_btn)
            }
        } catch (e: Exception) {
            // Any failure while reading or parsing the cache size falls back to the no-cache
            // appearance.
            tvChangeUserCache.setTextColor(
                ContextCompat.getColor(this@SettingActivity, R.color.act_login_edit_text_hint_text_color)
            )
            tvChangeUserCache.setBackgroundResource(R.drawable.act_setting_no_cache_bg)
            e.printStackTrace()
        }
    }

    /**
     * 退出登录
     */
    private fun requestLogout() {
        // Same request pattern as the other calls: the token and a Unix timestamp in seconds are
        // set first, because the sign is computed from the map's entries at that moment.
        val param = HashMap<String, String>()
        param.put("token", unnamed.AppUtils.getPreference("token", ""))
        param.put("timestamp", (System.currentTimeMillis() / 1000).toString())
        // The sign is computed before "param" is added, so the "param" entry is not part of the
        // signed input.
        param.put("sign", unnamed.AppUtils.sign(param))

        // Reversed key order: for the keys token, timestamp and sign, the JSON lists them as
        // token, timestamp, sign, since "to" sorts after "ti", and "ti" after "s".
        val map = TreeMap(param).descendingMap()
        param.put("param", Gson().toJson(map))

        // The non-null assertion depends on initListeners having created the view model before the
        // user can reach the logout dialog.
        viewModel!!.logout(param, true)
    }

    /**
     * Creates the view model, registers the observers for logout, user info, name update and
     * avatar upload, and then starts the first user-info load.
     */
    override fun initListeners() {

        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // All four observers and the initial load sit behind the check that the logout LiveData
        // has no observers yet, so calling this method again does not register duplicates or
        // reload.
        viewModel!!.let { viewModel ->

            //退出登录
            if (!viewModel.logoutLiveData()!!.hasObservers()) {
                viewModel.logoutLiveData()!!.observe(this, Observer { bean ->
                    if (bean == null) {
                        // A null value closes the progress dialog and shows a generic error,
                        // without changing any state.
                        dismissProgress()
                        showToast("数据出错啦")
                        return@Observer
                    }

                    // Loading shows the progress dialog. Error, Empty and Content each close it
                    // and call logout again with an empty map and false, so this call follows
                    // every finished logout request.
                    when (bean.status) {
                        PageState.Loading -> {
                            showProgress("请稍候")
                        }

                        PageState.Error -> {
                            dismissProgress()
                            viewModel.logout(HashMap(), false)

                            showToast(bean.error!!.message.run {
                                buildPageTip(this).tip
                            })
                        }

                        PageState.Empty -> {
                            dismissProgress()
                            viewModel.logout(HashMap(), false)

                            showToast("数据出错啦")
                        }

                        PageState.Content -> {
                            dismissProgress()
                            viewModel.logout(HashMap(), false)

                            // Logout counts as successful only when code is 1 and data is
                            // non-null; otherwise the user stays signed in and sees a failure
                            // toast.
                            if (bean.data!!.code == 1 && bean.data!!.data != null) {
                                //退出登录
                                unnamed.AppUtils.setPreference("token", "")
                                // The token, user level, user id and adzond_id preferences are
                                // cleared before MainActivity is started and the activity stack is
                                // finished.
                                unnamed.AppUtils.setPreference("user_level", "")
                                unnamed.AppUtils.setPreference("user_id", "")
                                unnamed.AppUtils.setPreference("adzond_id", "")
                                startActivity(Intent(this, MainActivity::class.java))
                                activityManager.finishAll()
                            } else {
                                showToast("退出失败")
                            }
                        }
                    }

                })

                // Delivers the user profile. On content, bindUserInfo runs only when code is 1 and
                // data is non-null, and the progress dialog is closed on both outcomes.
                viewModel.userInfoLiveData()!!.observe(this, Observer { bean ->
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
                            viewModel.getUserInfo(HashMap(), false)

                            showToast(bean.error!!.message.run {
                                buildPageTip(this).tip
                            })
                        }

                        PageState.Empty -> {
                            dismissProgress()
                            viewModel.getUserInfo(HashMap(), false)

                            showToast("数据出错啦")
                        }

                        PageState.Content -> {
                            // Content calls getUserInfo with an empty map and false before
                            // checking the result, just as Error and Empty do.
                            viewModel.getUserInfo(HashMap(), false)

                            if (bean.data!!.code == 1 && bean.data!!.data != null) {
                                dismissProgress()
                                bindUserInfo(bean.data!!.data!!.list)
                            } else {
                                dismissProgress()
                                showToast("获取失败")
                            }
                        }
                    }
                })

                // Reports the name-update result. editType decides whether the success or failure
                // message refers to the user name (1) or the avatar (2).
                viewModel.updateLiveData()!!.observe(this, Observer { bean ->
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
                            viewModel.updateMerchName(HashMap(), false)


                            showToast(bean.error!!.message.run {
                                buildPageTip(this).tip
                            })
                        }

                        PageState.Empty -> {
                            dismissProgress()
                            viewModel.updateMerchName(HashMap(), false)

                            showToast("数据出错啦")
                        }

                        PageState.Content -> {
                            dismissProgress()
                            viewModel.updateMerchName(HashMap(), false)
                            // Success is judged by code alone, and needsRefresh is set before the
                            // message branch.
                            if (bean.data!!.code == 1) {
                                needsRefresh = true
                                if (editType == 1) {
                                    showToast("用户名修改成功")
                                    //修改个人信息
                                    tvUserName.text = merchName
                                } else if (editType == 2) {
                                    // For editType 2, the avatar is reloaded from the media host
                                    // followed by thumbPath.
                                    loadAvatar("http://media.example/" + thumbPath)
                                    showToast("头像修改成功")
                                }
                            } else {
                                if (editType == 1) {
                                    showToast("用户名修改失败")
                                } else if (editType == 2) {
                                    showToast("头像修改失败")
                                }
                            }
                        }

                    }
                })

                // Reports the avatar upload started by updateThumb. On success, the new image is
                // shown from the local compressed path rather than fetched from the server.
                viewModel.avatarLiveData()!!.observe(this, Observer { bean ->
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
                            viewModel.uploadThumb(HashMap(), false)

                            showToast(bean.error!!.message.run {
                                buildPageTip(this).tip
                            })
                        }

                        PageState.Empty -> {
                            dismissProgress()
                            viewModel.uploadThumb(HashMap(), false)

                            showToast("数据出错啦")
                        }

                        PageState.Content -> {
                            dismissProgress()
                            viewModel.uploadThumb(HashMap(), false)
                            // Code 1 is treated as success; any other code asks the user to pick
                            // an image again.
                            if (bean.data!!.code == 1) {
                                // Shows the compressed file as a circular crop, with the default
                                // thumbnail as a placeholder while it loads.
                                Glide.with(this)
                                    .asBitmap()
                                    .apply(
                                        RequestOptions()
                                            .circleCrop()
                                            .placeholder(R.drawable.ic_tribe_boy_thumb)
                                    )
                                    .load(thumbPath)
                                    .into(ivUserImage)
                                showToast("头像修改成功")
                                needsRefresh = true

                            } else {
                                showToast("头像上传失败，请重新选择")
                            }
                        }
                    }
                })


                requestUserInfo()
            }
        }
    }


    /**
     * Fills the views from one user record; an empty alipay or mobile value is shown as "绑定", the
     * text the phone click handler checks for.
     */
    private fun bindUserInfo(result: SettingUserInfoBean.ListBean) {

        // The avatar URL is the media host followed by headimgurl; the mobile field is stored so
        // it can be passed to the Alipay screen.
        loadAvatar("http://media.example/" + result.headimgurl)
        mobile = result.mobile

        //用户名
        tvUserName.text = result.merchname

        //绑定支付宝
        tvChangeUserAlipay.text = if (result.alipay == "") "绑定" else result.alipay

        //绑定手机
        tvChangeUserPhone.text = if (result.mobile == "") "绑定" else result.mobile
    }

    /**
     * Loads a circular avatar into ivUserImage; the listener below sets the image itself in both
     * the failure and the success case.
     */
    private fun loadAvatar(url: String) {

        Glide.with(this@SettingActivity)
            .asBitmap()
            .apply(RequestOptions().circleCrop())
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the failure is handled, so the target does not
                    // apply its own error handling over this default thumbnail.
                    ivUserImage.setImageResource(R.drawable.ic_tribe_boy_thumb)
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A non-null bitmap is set directly and true stops Glide from setting it a
                    // second time; a null resource returns false, which leaves it to the target.
                    if (resource != null) {
                        ivUserImage.setImageBitmap(resource)
                        return true
                    }
                    return false
                }
            })
            .into(ivUserImage)
    }


    /**
     * Signs only the token and timestamp, then sends the request with the progress flag true; does
     * nothing if the view model is not created yet.
     */
    fun requestUserInfo() {
        val param = java.util.HashMap<String, String>()
        param["token"] = unnamed.AppUtils.getPreference("token", "")
        param["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        param["sign"] = unnamed.AppUtils.sign(param)

        // Same reversed key ordering as in requestLogout.
        val treeMap = TreeMap(param).descendingMap()
        param["param"] = Gson().toJson(treeMap)

        viewModel?.getUserInfo(param, true)
    }

    /**
     * Sends merchName, which the dialog callback stores before calling this method.
     */
    fun requestMerchNameUpdate() {

        val param = java.util.HashMap<String, String>()
        param["token"] = unnamed.AppUtils.getPreference("token", "")
        param["merchname"] = merchName
        param["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // merchname is one of the signed entries, so it has to be in the map before sign is
        // computed.
        param["sign"] = unnamed.AppUtils.sign(param)

        val treeMap = TreeMap(param).descendingMap()
        param["param"] = Gson().toJson(treeMap)

        viewModel?.updateMerchName(param, true)

    }

    /**
     * Sends thumbPath as "thumb"; the result arrives at the avatar observer.
     */
    private fun updateThumb() {
        val param = java.util.HashMap<String, String>()
        param["token"] = unnamed.AppUtils.getPreference("token", "")
        // thumbPath is a local file path set in onActivityResult just before this call.
        param["thumb"] = thumbPath
        param["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        param["sign"] = unnamed.AppUtils.sign(param)

        val treeMap = TreeMap(param).descendingMap()
        param["param"] = Gson().toJson(treeMap)

        viewModel?.uploadThumb(param, true)
    }

    /**
     * The toolbar back icon also routes here, so both ways of leaving post "freshBalance" once
     * after a successful edit.
     */
    override fun onBackPressed() {
        if (needsRefresh) {
            RxBus.get().post("freshBalance", "")
        }
        super.onBackPressed()
    }

    /**
     * Handles only a successful result carrying data, with the picker's request code; cancelled or
     * unrelated results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            if (requestCode == this.requestCode) {
                // A null result list does nothing. Otherwise the first entry is compressed and its
                // compressed path is uploaded.
                val list = Boxing.getResult(data)
                if (list != null) {
                    (list[0] as ImageMedia).compress(ImageCompressor(this))
                    // When compression gives no path, no request is sent and the user is asked to
                    // choose another image.
                    val path = (list[0] as ImageMedia).compressPath
                    if (path != null) {
                        thumbPath = path
                        editType = 2
                        updateThumb()
                    } else {
                        showToast("头像上传失败，请重新选择")
                    }
                }
            }
        }
    }


    @Subscribe(
        tags = [Tag("freshUserInfo")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Runs when a "freshUserInfo" event is posted on RxBus, delivered on the main thread; the
     * string payload is ignored and the user info is reloaded.
     */
    fun receiveData(fresh: String) {
        requestUserInfo()
    }
}
