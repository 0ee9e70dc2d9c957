/*
 * A named category and its subcategories, each with id, name and image.
 */
package com.dradarix.chaoquan.data.bean

class SecondarySortBean {

    var list:List<ListBean> = arrayListOf()
    var name:String = ""
    class ListBean {
        var id:String = ""
        var name:String = ""
        var advimg:String = ""
    }
}
