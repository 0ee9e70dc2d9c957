/*
 * Wraps one record of three string ids, each empty by default.
 */
package com.dradarix.chaoquan.data.bean

class BindPhoneBean {
    var list = ListBean()

    class ListBean {
        var siteid = ""
        var pdd_p_id = ""
        var adzoneid = ""
    }
}
