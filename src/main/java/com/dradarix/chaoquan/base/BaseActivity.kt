/*
 * Base activity that handles screen setup, runtime permissions, a clipboard search prompt and
 * shared UI helpers. Subclasses supply the layout id and `initViews`. On creation it binds that
 * layout, registers with RxBus and the activity stack, and sets a portrait window with a
 * transparent status bar. It then restores cached earn data before the subclass hooks run. On each
 * resume it requests missing permissions until one request is denied, and scans the clipboard for
 * a bracketed item title to offer a search. Helpers cover progress dialogs, toasts, login checks,
 * error tips and installing a downloaded APK once the unknown-sources setting returns.
 */
package com.dradarix.chaoquan.base

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.EarnDataBean
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.ui.main.MainActivity
import com.dradarix.chaoquan.ui.main.home.type.HomeTypeActivity
import com.dradarix.chaoquan.update.ApkInstallReceiver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.ActivityStackManager
import unnamed.AppUtils
import unnamed.ClipGoodSearchDialog
import unnamed.EarnDataHolder
import unnamed.ResultCallback
import unnamed.ToastHelper

abstract class BaseActivity: AppCompatActivity() {
    private var subscription: Disposable? = null
    private var progressDialog: ProgressDialog? = null
    val activityManager = ActivityStackManager.instance
    lateinit var binding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `binding` is assigned before `initViews` runs, so subclasses can read it there but not
        // earlier.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        RxBus.get().register(this)
        // The activity is pushed here and removed in `onDestroy` through `finishActivity`, so the
        // stack stays matched to live activities.
        activityManager.push(this)
        // The window changes apply only on API 21 and above; older devices keep the theme's
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Portrait only, content drawn behind a transparent status bar
            (window).apply {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                statusBarColor = Color.TRANSPARENT
            }
        }
        // Earn data is restored before `initViews`, so views built there can read
        // `EarnDataHolder.earnData`.
        loadEarnData()
        initViews()
        initListeners()

    }

    private fun loadEarnData() {
        // Preferences are read only while the holder is empty. An empty stored string leaves
        // `earnData` null instead of parsing it.
        if (EarnDataHolder.earnData == null) {
            AppUtils.getPreference("profit_rebate", "")
                .also { if (it != "") EarnDataHolder.earnData = Gson().fromJson(it, EarnDataBean::class.java) }
        }
    }

    private val requiredPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CAMERA
    )

    /**
     * Cleared after the first denied request, so later resumes stop asking again for the lifetime
     * of this instance.
     */
    private var checkPermissions = true

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.notifyTitle)
            setMessage(R.string.notifyMsg)
            // Cancel closes the screen. Settings opens this app's details page, where permissions
            // can be granted by hand.
            setNegativeButton(R.string.cancel){ _, _ -> finish() }
            setPositiveButton(R.string.setting) { _, _ -> openAppSettings() }
            setCancelable(false)
            show()
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Resume also runs after the system permission dialog closes. So once everything is
        // granted, the next resume reaches `onPermissionsGranted`.
        if (checkPermissions) {
            requestMissingPermissions(requiredPermissions)
        }
        if (clipboardCheckEnabled) {
            handleClipboardText(this)
        }
    }

    /**
     * This hook may run on every resume where nothing is missing, not just once.
     */
    open fun onPermissionsGranted() {}

    override fun onDestroy() {
        activityManager.finishActivity(this)
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    abstract fun getLayoutId(): Int
    protected abstract fun initViews()
    open fun initListeners() {}
    open fun viewId(i: Int): View? = findViewById(i)

    private fun requestMissingPermissions(permissions: Array<String>) {
        val missingPermissions = filterMissingPermissions(permissions)

        if (missingPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, missingPermissions.toTypedArray(), 0)
        } else {
            onPermissionsGranted()
        }
    }

    private fun filterMissingPermissions(permissions: Array<String>): List<String> {
        val missingPermissions = mutableListOf<String>()
        permissions.forEach {
            // A permission counts as missing when it is not granted or when the system reports
            // that a rationale should be shown.
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.shouldShowRequestPermissionRationale(this, it)) {
                missingPermissions.add(it)
            }
        }
        return missingPermissions
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Code 0 matches the request made in `requestMissingPermissions`.
        if (requestCode == 0) {
            // An empty result array counts as all granted, so an interrupted request shows no
            // dialog.
            if (!grantResults.allGranted()) {
                showPermissionDeniedDialog()
                // Without this, every resume after the denial would request the permissions again.
                checkPermissions = false
            }
        }
    }

    private fun IntArray.allGranted(): Boolean {
        forEach {
            if (it != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun openUnknownSourcesSettings() {
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        // Request code 10086 is matched in `onActivityResult` to continue the pending APK install.
        startActivityForResult(intent, 10086)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10086 -> if (resultCode == Activity.RESULT_OK) {
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                // The download id is read from default preferences under "extra_download_id". It
                // falls back to -1 when none was stored.
                ApkInstallReceiver.install(this,
                    defaultSharedPreferences.getLong("extra_download_id", -1L)
                )
            } else showToast("请打开允许${getString(R.string.app_name)}自动安装权限")
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch that no view consumes hides the soft keyboard whenever a view has focus. The
        // hide result is returned instead of calling super.
        if(this.currentFocus != null){
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0);
        }
        return super.onTouchEvent(event);
    }

    open fun showToast(msg: String) = ToastHelper.instance.showToast(msg)

    /**
     * One dialog is created lazily and reused, with only its message replaced. Nothing is shown
     * once the activity is finishing.
     */
    open fun showProgress(msg: String) {
        if (!isFinishing) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this).apply {
                    setCancelable(false)
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                }
            }
            progressDialog!!.setMessage(msg)
            progressDialog!!.show()
        }
    }

    open fun dismissProgress() {
        if (progressDialog != null && !isFinishing)
            progressDialog!!.dismiss()
    }

    fun showTimedProgress(msg: String, seconds: Long) {
        showProgress(msg)
        // `interval` with a zero initial delay emits tick 0 at once. For example, with seconds = 3
        // the dialog is dismissed at tick 1, about 3 seconds later.
        subscription = Observable.interval(0, seconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Tick 0 is skipped so the dialog is not dismissed the moment it appears.
                if (it == 0L) return@subscribe
                dismissProgress()
                subscription?.dispose()
                subscription = null
            }, {
                dismissProgress()
                subscription?.dispose()
                subscription = null
            })
    }

    fun ensureLoggedIn(): Boolean {
        // An empty "adzond_id" is treated as an invalid session. The session keys are cleared and
        // the app restarts at `MainActivity`.
        if (AppUtils.getPreference("adzond_id", "") == "") {
            showToast("用户信息异常，请重新登录")
            AppUtils.setPreference("token", "")
            AppUtils.setPreference("user_level", "")
            AppUtils.setPreference("user_id", "")
            AppUtils.setPreference("adzond_id", "")
            // The intent is started from the top activity of the stack, then every stacked
            // activity and this one are finished. Callers get false and should stop their work.
            startActivity(Intent(activityManager.currentActivity()!!, MainActivity::class.java))
            activityManager.finishAll()
            finish()
            return false
        }
        return true
    }

    open fun buildPageTip(msg: String): PageTipBean =
        when {
            msg == "没有网络" -> PageTipBean("网络请求超时，请检查网络状态！", 0, 1)
            msg.contains("IllegalStateException") -> PageTipBean("数据格式错误", 0, 1)
            else -> PageTipBean(msg, 0, 1)
        }

    /**
     * Subclasses can turn this off to skip the clipboard scan on resume.
     */
    private var clipboardCheckEnabled = true

    fun setClipboardCheckEnabled(enabled: Boolean) {
        clipboardCheckEnabled = enabled
    }

    // Takes the item title between 【 and 】 from shared clipboard text and offers a search for it
    private fun handleClipboardText(context: Context) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboardManager.hasPrimaryClip()) {
            return
        }
        val clipData = clipboardManager.primaryClip!!
        // Only the first clip item is inspected, and only when it carries text.
        if (clipData.getItemAt(0) != null && clipData.getItemAt(0).text != null) {
            val text = clipData.getItemAt(0).text.toString()
            println(text)
            if (text.contains("【") && text.contains("】")) {
                // Only the first 【 and the first 】 are used. For example, "x【abc,def】y" gives
                // "abc,def", which the comma rule below cuts to "abc".
                var start = text.indexOf("【")
                val end = text.indexOf("】")
                if (start < end) {
                    start++
                    var keyword = text.substring(start, end)
                    // For share text, the title sits after the five-character marker "宝贝不错:",
                    // hence the +5, and before "(分享自".
                    if (keyword.contains("宝贝不错:") && keyword.contains("(分享自")) {
                        val keywordStart = keyword.indexOf("宝贝不错:")
                        val keywordEnd = keyword.indexOf("(分享自")
                        keyword = keyword.substring(keywordStart + 5, keywordEnd)
                    }
                    // Everything from the first comma onward is dropped.
                    if (keyword.contains(",")) {
                        val commaIndex = keyword.indexOf(",")
                        keyword = keyword.substring(0, commaIndex)
                    }
                    println(keyword)
                    ClipGoodSearchDialog(this, R.style.DialogStyle, keyword, object : ResultCallback {
                        override fun onResult(code: Int, data: Any) {
                            // The callback ignores `code` and `data`. It opens `HomeTypeActivity`
                            // with the keyword as both type and name.
                            val intent = Intent(this@BaseActivity, HomeTypeActivity::class.java)
                            intent.putExtra("type", keyword)
                            intent.putExtra("name", keyword)
                            startActivity(intent)
                        }
                    }).show()
                    // The clipboard is emptied once the dialog is shown, so the same text does not
                    // prompt again on the next resume, whatever the user chooses.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""))
                }
            }
        }
    }

}
