/*
 * Record list where id and userId are integers starting at zero and other fields are strings.
 */
package com.dradarix.chaoquan.data.bean

class CouponMoneyRecordBean {

    var records = mutableListOf<RecordsBean>()

    class RecordsBean {
        var id = 0
        var userId = 0
        var createTime = ""
        var explain = ""
        var value = ""
    }
}
