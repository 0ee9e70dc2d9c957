/*
 * One page of orders: a total count held as a string, and rows with seller, item, link, quantity,
 * price, status, estimated earnings and times.
 */
package com.dradarix.chaoquan.data.bean

class TaobaoOrderBean {

    var list:ListBean = ListBean()

    class ListBean {
        var total:String = ""
        var rows:List<RowsBean> = arrayListOf()
        class RowsBean {
            var id:String = ""
            var sellerid:String = ""
            var title:String = ""
            var itemurl:String = ""
            var ordersn:String = ""
            var linkurl:String = ""
            var goodsnum:String = ""
            var goodsprice:String = ""
            var orderstatus:String = ""
            var price:String = ""
            var estimatereal:String = ""
            var createtime:String = ""
            // Only nullable field in a row, so check it before use.
            var estimatecome:String? = ""
            var settleTime:String = ""
        }


    }

}
