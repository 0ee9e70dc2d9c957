/*
 * Two string totals plus a list of index and value string pairs.
 */
package com.dradarix.chaoquan.data.bean

class CouponMoneyBean {
    var couponForce = ""
    var couponKing = ""
    var list = mutableListOf<ListBean>()

    class ListBean {
        var index = ""
        var value = ""
    }
}
