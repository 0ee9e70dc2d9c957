/*
 * Holds one page of product records in two mutable lists that both start empty.
 */
package com.dradarix.chaoquan.data.bean

class UserCenterGoodBean {


    var records: List<RecordsBean> = ArrayList()
    var recordss: List<TaobaoGoodBean> = ArrayList()

    /**
     * Each record keeps coupon, price, category and seller fields for one item.
     */
    class RecordsBean {

        // These fields are typed Any? and start null, so their shape is not fixed here and reads
        // need a cast and a null check.
        var jddNum: Any? = null
        var jddPrice: Any? = null
        var oetime: Any? = null
        var origPrice: Any? = null
        var ostime: Any? = null
        var sellNum: Any? = null
        var smallImages: Any? = null
        var stock: Any? = null
        var tmallPlayActivityInfo: Any? = null
        var totalStock: Any? = null
        var uvSumPreSale: Any? = null
        var wordList: Any? = null
        // The remaining fields are non-null strings defaulting to empty, so numbers such as
        // zkFinalPrice or couponAmount must be parsed before arithmetic, and an unset value reads
        // as an empty string.
        var levelOneCategoryName: String = ""
        var whiteImage: String = ""
        var couponTotalCount: String = ""
        var itemId: String = ""
        var categoryName: String = ""
        var shortTitle: String = ""
        var commissionRate: String = ""
        var couponStartFee: String = ""
        var zkFinalPrice: String = ""
        var clickUrl: String = ""
        var levelOneCategoryId: String = ""// 一级类目id
        var couponStartTime: String = ""
        var couponClickUrl: String = ""
        var sellerId: String = ""// 卖家id
        var shopTitle: String = ""
        var title: String = ""
        var couponRemainCount: String = ""// 优惠券剩余量
        var userType: String = ""
        var volume: String = ""
        var couponAmount: String = ""// 优惠券金额
        var itemDescription: String = ""// 描述
        var pictUrl: String = ""
        var couponEndTime: String = ""
        var categoryId: String = ""
    }

}
