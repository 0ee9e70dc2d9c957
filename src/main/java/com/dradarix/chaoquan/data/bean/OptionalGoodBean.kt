/*
 * Serializable wrapper nesting a TaobaoGoodBean list two levels deep, plus one optional good. The
 * nested classes are Serializable too.
 */
package com.dradarix.chaoquan.data.bean

import java.io.Serializable

class OptionalGoodBean :Serializable{

    var list: ListBean = ListBean()
    var couponGood:TaobaoGoodBean? = null

    class ListBean :Serializable {
        var result_list: ResultListBean = ResultListBean()
    }

    class ResultListBean :Serializable {
        var map_data: MutableList<TaobaoGoodBean> = mutableListOf()
    }
}
