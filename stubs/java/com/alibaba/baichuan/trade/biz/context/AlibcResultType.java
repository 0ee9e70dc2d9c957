// Stand-in for the Alibaba (Baichuan) trade SDK's kinds of trade result (not served by any registry here).
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART,
    TYPEPAY
}
