/*
 * Nests list, data and model levels, each created up front, so reading list.data.model works on a
 * fresh instance.
 */
package com.dradarix.chaoquan.data.bean

class TaokoulingBean {

    var list: ListBean = ListBean()

    class ListBean {

        var msg: String = ""
        var sub_cod: String = ""
        var sub_msg: String = ""
        var request_id: String = ""
        var data: DataBean = DataBean()

        class DataBean {

            var model: String = ""
        }
    }
}
