/*
 * Holds shareable posts with text, images, item and coupon ids, and goods details.
 */
package com.dradarix.chaoquan.data.bean

class ShareCircleBean {

    var list:MutableList<ListBean> = arrayListOf()
    class ListBean {
        var position = 0
        var id:String = ""
        var title:String = ""
        var content:String = ""
        var itemid:String = ""
        var couponid:String = ""
        var num:String = ""
        var createtime:String = ""
        var images:List<String> = arrayListOf()
        var goodsinfo:String = ""
        // Defaults to an empty TaobaoGoodBean, so it is never null.
        var goodBean = TaobaoGoodBean()
    }
}
