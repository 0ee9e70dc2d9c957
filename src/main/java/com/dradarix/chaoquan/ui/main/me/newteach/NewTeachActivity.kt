/*
 * Shows the activity_new_teach layout with a fixed toolbar title and a back arrow that closes the
 * screen; it holds no state and loads no data.
 */
package com.dradarix.chaoquan.ui.main.me.newteach

import android.widget.ImageView
import android.widget.TextView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity

class NewTeachActivity : BaseActivity() {

    override fun initViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "新手指引"
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_new_teach
    }

}
