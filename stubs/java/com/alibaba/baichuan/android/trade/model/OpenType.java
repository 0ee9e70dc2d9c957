// Stand-in for the Alibaba (Baichuan) trade SDK's page-opening mode (not served by any registry here).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
