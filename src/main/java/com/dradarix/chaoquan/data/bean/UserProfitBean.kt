/*
 * Wraps profit figures in list; every figure, counts included, is a string defaulting to empty, so
 * it must be parsed before arithmetic.
 */
package com.dradarix.chaoquan.data.bean

class UserProfitBean {

    var list: ListBean = ListBean()

    class ListBean {

        var qcredit1: String = ""
        var qcredit2: String = ""
        var qcredit4: String = ""
        var qcredit5: String = ""
        var thisMonthEstimate: String = ""
        var todayOrderNum: String = ""
        var todayEstimate: String = ""
        var qcredit6: String = ""
        var qcreditnum: String = ""
    }
}
