/*
 * Simulates WeChat's replies to share, sign-in and payment requests by launching WXEntryActivity
 * or WXPayEntryActivity with the intent from fromWeChat. It then checks the toast each activity
 * shows, whether the activity finishes, and which events it posts on RxBus. An Events subscriber
 * is registered before every test and unregistered after it, collecting sign-in codes under
 * wechatLogin and payment results under wechatrepay. open sets up the activity and then idles the
 * main looper, so main-thread deliveries and toasts are in place before the assertions run.
 */
package com.dradarix.chaoquan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat answers a share, a sign-in or a payment by starting the app's wxapi activities with the
 * extras its SDK checks (token, package, checksum) and the response bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    /**
     * RxBus subscriber with one list per tag, recording each delivered value in order, so tests
     * can both count deliveries and read their payloads.
     */
    public static class Events {
        final List<String> login = new ArrayList<>();
        final List<String> pay = new ArrayList<>();

        /**
         * The tag strings must match what the activities post; an event posted under any other tag
         * never reaches these lists.
         */
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("wechatLogin")})
        public void onLogin(String code) {
            login.add(code);
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("wechatrepay")})
        public void onPay(String result) {
            pay.add(result);
        }
    }

    private final Events events = new Events();

    @Before
    public void listen() {
        // Registration is per test instance; unregistering in stop keeps a finished test's Events
        // from collecting posts made by later tests.
        RxBus.get().register(events);
    }

    @After
    public void stop() {
        RxBus.get().unregister(events);
    }

    /** The intent WeChat sends back, as com.tencent.mm builds it. */
    private static Intent fromWeChat(Class<? extends Activity> target, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response writes errCode and its type-specific fields into the bundle, which becomes
        // the intent extras the activity reads back.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), target);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum call takes the same content string, SDK version and package name put in the
        // extras above, so a change to one of those values must be made in both places.
        intent.putExtra("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        return intent;
    }

    private static Activity open(Class<? extends Activity> target, BaseResp resp) {
        // setup runs create, start and resume, so the activity handles the intent within this
        // call; the idle then flushes work posted to the main thread.
        Activity activity = Robolectric.buildActivity(target, fromWeChat(target, resp)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SendMessageToWX.Resp share(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        // Fixed transaction id; the share checks depend only on errCode.
        resp.transaction = "img1";
        return resp;
    }

    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx201";
        return resp;
    }

    @Test
    public void shareAnswers() {
        // Success finishes the activity with the success toast, while denied and cancelled each
        // show their own message, so the latest toast after each open shows which branch ran.
        assertTrue(open(WXEntryActivity.class, share(BaseResp.ErrCode.ERR_OK)).isFinishing());
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());

        open(WXEntryActivity.class, share(BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("用户已拒绝", ShadowToast.getTextOfLatestToast());

        open(WXEntryActivity.class, share(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInAnswers() {
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = "auth-code-1";
        // A successful sign-in finishes the activity and posts the auth code itself to
        // wechatLogin, exactly once.
        assertTrue(open(WXEntryActivity.class, ok).isFinishing());
        assertEquals(1, events.login.size());
        assertEquals("auth-code-1", events.login.get(0));

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled sign-in shows the login failure toast.
        open(WXEntryActivity.class, cancelled);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payAnswers() {
        // Success posts to wechatrepay with the tag name itself as payload, so the one recorded
        // value equals the tag string.
        assertTrue(open(WXPayEntryActivity.class, pay(0)).isFinishing());
        assertEquals(1, events.pay.size());
        assertEquals("wechatrepay", events.pay.get(0));

        open(WXPayEntryActivity.class, pay(-1));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        open(WXPayEntryActivity.class, pay(-2));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // Error codes -1 and -2 show distinct toasts and post nothing, so the list still holds
        // only the first success.
        assertEquals(1, events.pay.size());
    }
}
