/*
 * Holds a list of id and name pairs that starts empty.
 */
package com.dradarix.chaoquan.data.bean

class PrimarySortBean {

    var list: MutableList<ListBean> = mutableListOf()
    class ListBean {
        var id: String = ""
        var name: String = ""
    }
}
