/*
 * Holds an optional list of records whose fields are all strings. The list itself may be null,
 * while each record field defaults to an empty string.
 */
package com.dradarix.chaoquan.data.bean

class ProfitRecordsBean {

    var records: MutableList<RecordsBean>? = null

    class RecordsBean {
        var createtime: String = ""
        var credit2: String = ""
        var id: String = ""
        var logno: String = ""
        var rechargetype: String = ""
        var sellerid: String = ""
        var title: String = ""
        var title1: String = ""
    }
}
