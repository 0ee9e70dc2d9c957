package com.dradarix.chaoquan.ui.main.home.report

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import java.io.File
import unnamed.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Description:战报
 */
class ReportActivity : BaseActivity() {

    override fun initViews() {
        setupToolbar()

        loadPicture()
    }

    private fun setupToolbar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvToolBarTitle).apply {
            text = intent.getStringExtra("title")
        }
    }

    private fun loadPicture() {

        // The progress indicator is dismissed once the bitmap is on screen, or when the picture
        // cannot be had.
        showProgress("请稍候")
        // A null extra is not equal to "" and takes the download branch, whose failure shows the
        // toast; an empty string reaches it at once.
        if (intent.getStringExtra("pic") != "") {
            Glide.with(this)
                .load(intent.getStringExtra("pic"))
                .downloadOnly(object : SimpleTarget<File>() {
                    // downloadOnly hands back the downloaded file rather than a decoded image, so
                    // decoding happens here.
                    override fun onResourceReady(
                        resource: File, transition: Transition<in File>?
                    ) {
                        val bitmap = BitmapFactory.decodeFile(
                            resource.absolutePath, AppUtils.createBitmapOptions(1)
                        )
                        findViewById<ImageView>(R.id.ivGoodImage).setImageBitmap(bitmap)
                        dismissProgress()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        dismissProgress()
                        showToast("数据错误，请退出重试")
                    }
                })
        } else {
            dismissProgress()
            showToast("数据错误，请退出重试")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

}
