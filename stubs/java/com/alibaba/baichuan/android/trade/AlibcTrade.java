// Stand-in for the Alibaba (Baichuan) trade SDK's page opener (not served by any registry here): the page's URL
// goes to the system (ACTION_VIEW) for a browser or the shop's app; no purchase or add-to-cart is ever
// reported, and a URL nothing can open is reported through onFailure.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    /** Error code for a page no app on the device can open. */
    private static final int ERROR_NO_HANDLER = 1;

    /**
     * showParams, taokeParams and trackParams are ignored here, whereas the Baichuan SDK uses them
     * to choose how the page opens and to attach affiliate tracking.
     */
    public static void show(Activity activity, AlibcPage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                            AlibcTradeCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getUrl()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.onFailure(ERROR_NO_HANDLER, "no app opens " + page.getUrl());
        }
    }
}
