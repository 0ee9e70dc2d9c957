/*
 * Payment record where id and payPrice default to empty strings and the card fields may be null.
 */
package com.dradarix.chaoquan.data.bean

class PayMoneyBean {
    var id: String = ""
    var cardPrice: String? = null//卡券费
    var cardType: String? = null //类型
    var cartTitle: String? = null//卡券名称
    var payPrice: String = ""//支付金额
}
