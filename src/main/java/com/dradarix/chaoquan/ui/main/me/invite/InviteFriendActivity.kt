/*
 * Invite entry screen: the back arrow finishes the activity, and tapping the invite image opens
 * ShareInvitePicActivity, where the invite posters and link are prepared.
 */
package com.dradarix.chaoquan.ui.main.me.invite

import android.content.Intent
import android.widget.ImageView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity

class InviteFriendActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_invite_friend

    override fun initViews() {
        val ivBack : ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener { finish() }

        val ivInviteFriend : ImageView = findViewById(R.id.ivInviteFriend)
        ivInviteFriend.setOnClickListener { startActivity(Intent(this@InviteFriendActivity, ShareInvitePicActivity::class.java)) }
    }
}
