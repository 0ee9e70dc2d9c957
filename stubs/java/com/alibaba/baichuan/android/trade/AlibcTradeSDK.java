// Stand-in for the Alibaba (Baichuan) trade SDK's lifecycle (not served by any registry here): there is no
// SDK to load, so init reports success on the main thread, as the SDK reports its own; destory drops a
// report still pending.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public static void destory() {
        MAIN.removeCallbacksAndMessages(null);
    }
}
