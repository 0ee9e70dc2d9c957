/*
 * Holds two separate lists, one of plain records and one of TaobaoGoodBean items, both empty at
 * first.
 */
package com.dradarix.chaoquan.data.bean

class CollectListBean {

    var records: MutableList<RecordsBean> = mutableListOf()
    var recordss: MutableList<TaobaoGoodBean> = mutableListOf()

    /**
     * Every field is a string, so prices, rates, counts and times are kept as text here.
     */
    class RecordsBean {
        var id = ""
        var userId = ""
        var numIid = ""
        var title = ""
        var pictUrl = ""
        var smallImages = ""
        var reservePrice = ""
        var zkFinalPrice = ""
        var couponInfo = ""
        var couponRemainCount = ""
        var itemUrl = ""
        var volume = ""
        var clickUrl = ""
        var commissionRate = ""
        var createTime = ""
        var isAdd = ""
    }
}
