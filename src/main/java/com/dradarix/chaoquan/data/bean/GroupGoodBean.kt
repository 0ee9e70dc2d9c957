/*
 * Holds TaobaoGoodBean items under list, then results, then uatm_tbk_item, with each level created
 * up front.
 */
package com.dradarix.chaoquan.data.bean

class GroupGoodBean {
    var list = ListBean()
    class ListBean {

        var results = ResultsBean()
        class ResultsBean {
            var uatm_tbk_item = mutableListOf<TaobaoGoodBean>()
        }
    }
}
