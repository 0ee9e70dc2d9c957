/*
 * Shows the about screen by loading the launcher icon into the logo view as a circle-cropped
 * bitmap and wiring the toolbar, whose back button closes the activity.
 */
package com.dradarix.chaoquan.ui.main.me.about

import android.widget.ImageView
import android.widget.TextView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide

class AboutUsActivity : BaseActivity() {
    override fun initViews() {
        // Glide decodes the mipmap as a bitmap and crops it to a circle before display.
        Glide.with(this).asBitmap().apply(RequestOptions().circleCrop())
                .load(R.mipmap.ic_launch)
                .into(findViewById<ImageView>(R.id.ivAppLogo))
        initToolbar()
    }

    // Toolbar back button and title
    private fun initToolbar(){
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).setText("关于我们")
    }

    override fun getLayoutId(): Int = R.layout.activity_about_us
}
