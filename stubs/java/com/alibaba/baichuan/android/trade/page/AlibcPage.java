// Stand-in for the Alibaba (Baichuan) trade SDK's page by URL (not served by any registry here).
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage {
    private final String url;

    public AlibcPage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
