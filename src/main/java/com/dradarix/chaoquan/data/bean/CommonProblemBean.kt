/*
 * Groups entries, each with its own nested content list.
 */
package com.dradarix.chaoquan.data.bean

class CommonProblemBean {
    var list = mutableListOf<ListBean>()

    class ListBean {
        // The only non-string field of an entry; it starts false.
        var isOpen=false
        var thumb = ""
        var discription = ""
        var content = mutableListOf<ContentBean>()

        class ContentBean {
            var id = ""
            var title = ""
            var discription = ""
        }
    }
}
