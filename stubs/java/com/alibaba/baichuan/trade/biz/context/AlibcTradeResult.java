// Stand-in for the Alibaba (Baichuan) trade SDK's trade result (not served by any registry here). The
// stand-in's AlibcTrade.show never makes one: no purchase or add-to-cart is ever reported.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public AlibcResultType resultType;
}
