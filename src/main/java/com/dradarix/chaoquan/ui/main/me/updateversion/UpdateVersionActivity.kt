/*
 * Shows the installed version name and lets the user check for and install a newer build.
 * initListeners gets MeViewModel once, attaches one observer to versionData, then sends the first
 * request. When the server's version string differs from the installed one, the observer fills
 * latestVersion and updateMessage and restyles the button. The button uses those two fields to
 * choose between the update dialog and a toast. The dialog either starts an APK download through
 * ApkUpdater or opens the download provider's settings, and its negative button passes the version
 * to IgnoreUpdateListener.
 */
package com.dradarix.chaoquan.ui.main.me.updateversion

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import unnamed.ApkUpdater
import unnamed.AppUtils
import unnamed.DownloadTaskManager
import unnamed.PageState
import unnamed.MeViewModel

class UpdateVersionActivity : BaseActivity() {

    /**
     * Created in initListeners; every later use force-unwraps it, so initListeners must run before
     * any request or observer callback.
     */
    private var viewModel: MeViewModel? = null
    /**
     * These fields and latestVersion stay empty until a Content result reports a version that
     * differs from the installed one.
     */
    private var updateMessage = ""
    private var latestVersion = ""

    override fun initViews() {
        initToolbarAndUpdateButton()
        val currentVersionName = AppUtils.getVersionName()
        findViewById<TextView>(R.id.tvVersionNum).text = currentVersionName

    }

    private fun initToolbarAndUpdateButton() {
        // 导航上返回按钮监听
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        //导航上标题
        val toolBarTitle = findViewById<TextView>(R.id.tvToolBarTitle)
        toolBarTitle.text = "版本更新"

        findViewById<TextView>(R.id.tvUpdateVersionBtn).setOnClickListener {
            // Both must be non-empty: if the server returns the installed version, the fields stay
            // empty and only the toast appears.
            if (latestVersion != "" && updateMessage != "") {
                showUpdateDialog(latestVersion, updateMessage)
            } else {
                showToast("已经是最新版本了")
            }
        }


    }


    override fun initListeners() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this)[MeViewModel::class.java]
        }

        // Without this guard, a second initListeners call would attach another observer and
        // handleViewData would run twice for each emission.
        if (!viewModel!!.versionData.hasObservers()) {
            viewModel!!.versionData.observe(this, object : Observer<ViewDataBean<ResultBean<String>>?> {
                override fun onChanged(t: ViewDataBean<ResultBean<String>>?) {
                    handleViewData(t)
                }

                fun handleViewData(bean: ViewDataBean<ResultBean<String>>?) {
                    if (bean == null) {
                        showToast("数据出错啦")
                        return
                    }
                    when (bean.status) {
                        PageState.Content -> {
                            // Every non-null state sends another requestVersion with false, while
                            // the first call sent true; what that flag changes is decided in
                            // MeViewModel.
                            viewModel!!.requestVersion(HashMap<String, String>(), false)
                            //有数据
                            val currentVersionName = AppUtils.getVersionName()
                            // This is plain string inequality, not an ordering: installed "1.2"
                            // against server "1.1" still counts as an update. A null data or
                            // message throws here.
                            if (currentVersionName != bean.data!!.data!!) {
                                latestVersion = bean.data!!.data!!
                                updateMessage = bean.data!!.message!!
                                findViewById<TextView>(R.id.tvUpdateVersionBtn).text = "更新版本"
                                findViewById<TextView>(R.id.tvUpdateVersionBtn).setBackgroundResource(R.drawable.ic_act_version_update_btn_bg)
                            } else {
                                findViewById<TextView>(R.id.tvUpdateVersionBtn).text = "最新版本"
                                findViewById<TextView>(R.id.tvUpdateVersionBtn).setBackgroundResource(R.drawable.ic_act_version_update_latest)
                            }

                        }
                        PageState.Empty -> {
                            viewModel!!.requestVersion(HashMap<String, String>(), false)
                            println("没有内容")
                        }
                        PageState.Error -> {
                            viewModel!!.requestVersion(HashMap<String, String>(), false)
                            // In the Error state, error must be non-null, or this line throws.
                            println(bean.error!!.message)
                        }
                        else -> {

                        }
                    }
                }
            })
        }

        // Sends the first request with true after the observer is attached.
        requestLatestVersion()


    }

    // 请求最新版本信息
    private fun requestLatestVersion() {
        val map = HashMap<String, String>()
        viewModel!!.requestVersion(map, true)
    }


    // ======================升级弹框===============================================================================================================================
    private fun showUpdateDialog(version: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("更新提示")
        builder.setMessage(message)
        builder.setPositiveButton("立即更新") { dialog: DialogInterface, which: Int ->
            if (DownloadTaskManager.isDownloadManagerEnabled(this@UpdateVersionActivity)) {
                // The download URL and labels are fixed here, and the version argument is not
                // passed on.
                ApkUpdater.checkAndUpdate(this, "https://updates.example/loadInfo/app.apk", "啦啦啦", "潮券");
            } else {
                showToast("请启用系统下载功能")
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + "com.android.providers.downloads")
                startActivity(intent)
            }
            // Runs in both branches, so the dialog always closes after the positive button.
            dialog.dismiss()
        }
                .setNegativeButton("忽略这版", IgnoreUpdateListener(version)).create().show()
    }


    override fun getLayoutId(): Int = R.layout.activity_update_version
}
