// Stand-in for TwinklingRefreshLayout's listener (com.lcodecore:tkrefreshlayout, not served by any registry
// here): told when a pull down starts a refresh and when a pull up, or a scroll to the end, starts a load-more.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    /**
     * Both methods are abstract in this stub, so a subclass must override both; the library's
     * adapter gives them empty default bodies.
     */
    public abstract void onRefresh(TwinklingRefreshLayout refreshLayout);

    public abstract void onLoadMore(TwinklingRefreshLayout refreshLayout);
}
