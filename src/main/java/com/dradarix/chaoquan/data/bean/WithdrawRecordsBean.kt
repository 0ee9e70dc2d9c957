/*
 * A data holder for withdrawal record entries; list is nullable and starts as null, so callers
 * must handle a missing list, while each record field starts as an empty string.
 */
package com.dradarix.chaoquan.data.bean

class WithdrawRecordsBean {

    var list: List<RecordsBean>? = null

    class RecordsBean {

        var id: String = ""
        var sellerid: String = ""
        var realname: String = ""
        var alipay: String = ""
        var realmoney: String = ""
        var status: String = ""
        var checktime: String = ""
        var createtime: String = ""
        var statusTitle: String = ""
    }
}
