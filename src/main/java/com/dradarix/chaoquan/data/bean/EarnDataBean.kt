/*
 * List of entries, each with id, levelname and rebate as strings.
 */
package com.dradarix.chaoquan.data.bean

class EarnDataBean {
    var list = mutableListOf<ListBean>()

    class ListBean {
        var id = ""
        var levelname = ""
        var rebate = ""
    }
}
