/*
 * A two-level data holder: each entry has id, name, parentId, createTime and a sons list of child
 * entries shaped the same way but without sons of their own. checked is nullable, so an unset
 * selection differs from false.
 */
package com.dradarix.chaoquan.data.bean

class UserTagBean {
    var checked: Boolean? = null
    var isIsRadio: Boolean = false
    var id: String = ""
    var name: String = ""
    var parentId: String = ""
    var createTime: String = ""
    var sons: List<SonsBean> = ArrayList()

    class SonsBean {
        var checked: Boolean? = null
        var id: String = ""
        var name: String = ""
        var parentId: String = ""
        var createTime: String = ""
    }
}
