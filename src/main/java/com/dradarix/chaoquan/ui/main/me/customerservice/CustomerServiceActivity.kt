/*
 * Shows a customer-service page: the back arrow closes it, and the button copies a fixed account
 * string to the clipboard as plain text and confirms with a toast.
 */
package com.dradarix.chaoquan.ui.main.me.customerservice

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity

class CustomerServiceActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_customer_service

    override fun initViews() {
        initClickListeners()
    }

    private fun initClickListeners() {
        val ivBack : ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener { finish() }

        val tvUpdateVersionBtn : TextView = findViewById(R.id.tvUpdateVersionBtn)
        tvUpdateVersionBtn.setOnClickListener { copyToClipboard("CS000000") }
    }

    /**
     * Setting primaryClip replaces whatever the clipboard held before, and the toast confirms the
     * copy.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.primaryClip = clip
        showToast("微信号已复制")
    }

}
