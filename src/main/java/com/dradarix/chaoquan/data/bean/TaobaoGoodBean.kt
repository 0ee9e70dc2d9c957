/*
 * Serializable record for one shop item, with listing, price, commission and coupon fields, mostly
 * held as strings. The fixed serialVersionUID keeps Java deserialization from rejecting stored
 * copies when compatible changes would otherwise alter a computed ID.
 */
package com.dradarix.chaoquan.data.bean

import java.io.Serializable

class TaobaoGoodBean : Serializable {

    /**
     * Declared Any? so a value of any parsed shape can be stored here, and it stays null until
     * set.
     */
    var small_images: Any? = null
    var tk_rate: String = ""
    var coupon_click_url: String = ""
    var has_coupon: Boolean = false
    var click_url: String = ""
    var type: String = ""
    var category_id: String = ""
    var coupon_amount: String = ""
    var coupon_start_fee: String = ""
    var item_description: String = ""
    var item_id: String = ""
    var level_one_category_name: String = ""
    var commission_rate: String = ""
    var commission_type: String = ""
    var coupon_end_time: String = ""
    var coupon_id: String = ""
    var coupon_info: String = ""
    var coupon_remain_count: String = ""
    var coupon_share_url: String = ""
    var coupon_share_url_new: String = ""
    var coupon_start_time: String = ""
    var coupon_total_count: String = ""
    var item_url: String = ""
    var num_iid: String = ""
    /**
     * Defaults to an empty string, which the screens treat as "no picture".
     */
    var pict_url: Any = ""
    var reserve_price: String = "" //商品一口价格
    var seller_id: String = ""
    /**
     * Typed Any like pict_url, so callers must check its type before use.
     */
    var shop_title: Any = ""
    var title: String = ""
    var url: String = ""
    var user_type: String = ""
    var volume: String = ""
    var zk_final_price: String = ""

    /**
     * These four default to "0" rather than "", so an unset price still parses as a number.
     */
    var final_price: String = "0" //商品实际售价
    var original_price: String = "0"//商品原价
    var coupon_price: String = "0"//商品优惠券
    var commission_money: String = "0"//返利金额
    var images: ArrayList<String> = arrayListOf()


    var isFirst: Boolean = false

    companion object {
        private const val serialVersionUID = -984381421651934647L
    }
}
