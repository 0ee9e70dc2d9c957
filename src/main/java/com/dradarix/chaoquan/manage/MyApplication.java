/*
 * Sets up the app at start-up. onCreate stores the context, then starts push messaging in debug
 * mode, the Boxing image loader, the Alibaba trade SDK with its security module, the WeChat API, a
 * VM policy and a global RxJava error handler, in that order. The context and the WeChat handle
 * live in static fields for the rest of the app, so both getters return null until onCreate has
 * run.
 */
package com.dradarix.chaoquan.manage;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityInit;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.GlideImageLoader;
import io.reactivex.plugins.RxJavaPlugins;
import com.bilibili.boxing.BoxingMediaLoader;

public class MyApplication extends MultiDexApplication {

    private static Context appContext;
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before initAlibcSdk, which passes appContext to SecurityInit.Initialize.
        appContext = this;

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        initModules();
        initAlibcSdk();
        initWeChat();
        setupStrictMode();
        initRxErrorHandler();
    }

    private static void logError(Throwable throwable) throws Exception {
        // String.valueOf turns a null message into the text "null". Only the message is logged,
        // not the stack trace.
        Log.e("error", String.valueOf(throwable.getMessage()));
    }

    private void initRxErrorHandler() {
        // With a handler set, errors RxJava cannot deliver are logged here instead of going to the
        // thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(error -> {
            logError(error);
        });
    }

    private void setupStrictMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // An empty builder turns on no checks, so this replaces the VM policy with one that
            // detects nothing.
            StrictMode.setVmPolicy(builder.build());
        }
    }

    private void initModules() {
        // 设置图片加载器
        GlideImageLoader imageLoader = new GlideImageLoader();
        BoxingMediaLoader.getInstance().init(imageLoader);
    }

    /**
     * 淘宝sdk初始化
     */
    private void initAlibcSdk() {
        // 初始化淘宝sdk
        try {
            // asyncInit returns at once. Success or failure is only printed, and the security init
            // below runs either way.
            AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
                private static final long serialVersionUID = 1377717152275794205L;

                @Override
                public void onSuccess() {
                    System.out.println("alibc 初始化成功");
                }

                @Override
                public void onFailure(int code, String msg) {
                    System.out.println("alibc 初始化失败,错误码=" + code + " / 错误消息=" + msg);
                }
            });
            // 聚安全
            int errorCode = SecurityInit.Initialize(appContext);
            // Both outcomes log at error level. Only a JAQException reaches the catch below.
            if (errorCode == 0) {
                // 聚安全初始化成功
                Log.e("AppInit", "聚安全初始化成功");
            } else {
                // 聚安全初始化失败
                Log.e("AppInit", "聚安全初始化失败");
            }
        } catch (JAQException e) {
            Log.e("AppInit", "errorCode ="+e.getErrorCode());
            // 聚安全初始化异常
        }
    }

    private void initWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static Context getAppContext() {
        return appContext;
    }
    public static IWXAPI getWxApi() {
        return wxApi;
    }

}
