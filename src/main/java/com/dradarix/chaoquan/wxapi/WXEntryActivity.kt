/*
 * Receives WeChat SDK login and share callbacks. onCreate passes the launching intent to the
 * application's shared API object, which calls back onResp. A successful auth result's code is
 * posted on RxBus under the "wechatLogin" tag. Share outcomes and failures become toasts, and the
 * activity finishes after every response.
 */
package com.dradarix.chaoquan.wxapi

import android.app.Activity
import android.os.Bundle
import com.hwangjr.rxbus.RxBus
import com.dradarix.chaoquan.manage.MyApplication
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import unnamed.ToastHelper

/**
 * Description : 微信登录、分享回调
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private val authType = ConstantsAPI.COMMAND_SENDAUTH
    private val shareType = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = MyApplication.getWxApi()
        api!!.handleIntent(this.intent, this)
    }

    override fun onReq(req: BaseReq) {}

    /**
     * Only ERR_OK, ERR_AUTH_DENIED and ERR_USER_CANCEL are handled. Any other error code shows
     * nothing but still reaches finish().
     */
    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (baseResp.type == authType){
                    // The cast depends on responses of the COMMAND_SENDAUTH type being
                    // SendAuth.Resp instances.
                    val resp = baseResp as SendAuth.Resp
                    RxBus.get().post("wechatLogin", resp.code)
                }else{
                    if (baseResp.type == shareType) showToast("微信分享成功")
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> showToast("用户已拒绝")
            // A cancelled share shows the share-failed text. Any other cancelled type is reported
            // as a login failure.
            BaseResp.ErrCode.ERR_USER_CANCEL -> showToast(if (baseResp.getType() == shareType) "分享失败" else "登录失败")
        }
        finish()
    }

    private fun showToast(msg: String) {
        ToastHelper.getInstance().showToast(msg)
    }
}
