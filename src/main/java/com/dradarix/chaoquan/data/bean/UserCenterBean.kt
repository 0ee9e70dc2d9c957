/*
 * Wraps one user's figures in list, which is created up front, so list is never null.
 */
package com.dradarix.chaoquan.data.bean

/**
 * 用户中心用户信息
 */
class UserCenterBean {

    var list: ListBean = ListBean()

    /**
     * 用户中心用户信息
     */
    class ListBean {

        // These amounts are doubles starting at zero, unlike UserProfitBean's string fields.
        var qcredit1: Double = 0.00
        var qcredit2: Double = 0.00
        var qcredit3: Double = 0.00
        var todayEstimate: Double = 0.00
        var id: String = ""
        var merchname: String = ""
        var headimgurl: String = ""
        var requestcode: String = ""

    }
}
