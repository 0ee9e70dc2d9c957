/*
 * Nests a list of page strings two levels deep, with each level created up front.
 */
package com.dradarix.chaoquan.data.bean

class GoodDetailBean {
    var data = DataBean()

    class DataBean {
        var wdescContent = WdescContentBean()

        class WdescContentBean {
            var pages = mutableListOf<String>()
        }
    }
}
