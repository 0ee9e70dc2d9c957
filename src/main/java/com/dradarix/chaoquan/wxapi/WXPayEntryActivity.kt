/*
 * Receives WeChat payment results. It builds its own API instance in onCreate and routes both the
 * launching intent and any later one from onNewIntent through handleIntent, which calls onResp.
 * Only pay-type responses are acted on: success posts "wechatrepay" on RxBus, and failure or
 * cancel shows a toast. Every response, of any type, finishes the activity.
 */
package com.dradarix.chaoquan.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hwangjr.rxbus.RxBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.ToastHelper

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent consistent with the intent being handled.
        setIntent(intent)
        // wxApi is assigned in onCreate, which runs before onNewIntent, so the non-null assertion
        // holds here.
        wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Other error codes, such as auth denied, produce neither a toast nor a bus event.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> RxBus.get().post("wechatrepay", "wechatrepay")
                BaseResp.ErrCode.ERR_COMM -> showToast("支付失败")
                BaseResp.ErrCode.ERR_USER_CANCEL -> showToast("取消支付")
            }
        }

        finish()
    }

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }

    fun showToast(msg: String) {
        ToastHelper.getInstance().showToast(msg)
    }
}
