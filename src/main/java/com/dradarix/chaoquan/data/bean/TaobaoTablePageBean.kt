/*
 * Holds one page of product records in two mutable lists that both start empty, so a fresh
 * instance yields no items rather than null.
 */
package com.dradarix.chaoquan.data.bean

class TaobaoTablePageBean {

    var records: List<RecordsBean> = ArrayList()
    var recordss: List<TaobaoGoodBean> = ArrayList()


    /**
     * Only the coupon fields, clickUrl, couponClickUrl and smallImages may be null; every other
     * field defaults to an empty string.
     */
    class RecordsBean {

        var category: String? = null
        var couponInfo: String? = null
        var couponEndTime: String? = null
        var couponRemainCount: String? = null
        var couponTotalCount: String? = null
        var couponStartTime: String? = null
        var numIid: String = ""
        var zkFinalPriceWap: String = ""
        var eventStartTime: String = ""
        var eventEndTime: String = ""
        var sellerId: String = ""
        var tkRate: String = ""
        var volume: String = ""
        var pictUrl: String = ""
        var type: String = ""

        var clickUrl: String? = null
        var userType: String = ""// 店铺类型
        var nick: String = ""
        var title: String = ""
        // Typed Any?, so its shape is not fixed here and reads need a cast and a null check.
        var smallImages: Any? = null
        var reservePrice: String = ""
        var provcity: String = "" // 所在地
        var itemUrl: String = ""
        var couponClickUrl: String? = null
        var status: String = ""
        var zkFinalPrice: String = ""
    }

}
