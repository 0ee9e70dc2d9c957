/*
 * Plain mutable data holders: a top-level list of shop records, each with string fields, an image
 * list, card and banner lists, and one nested info and shop object. Non-null fields start as empty
 * strings, empty lists or new objects, so readers need no null checks on them. Only the fields
 * typed with a question mark can be null.
 */
package com.dradarix.chaoquan.data.bean

class LifeShopPageBean {

    /**
     * Starts empty rather than null, so callers can append or iterate at once.
     */
    var records: MutableList<RecordsBean> = mutableListOf()  // 列表

    class RecordsBean {
        var listImages: MutableList<String> = mutableListOf() // 图片列表
        // Two fixed slots rather than a list; an unset slot is an empty string.
        var couponOneContent: String = ""
        var couponTwoContent: String = ""
        // Held as text, so sorting or comparing distances needs parsing first.
        var distance: String = "" // 距离
        var address: String = "" // 商家地址
        var cardNum: String = "" // 会员绑卡数量
        var categories: String = "" // 商家标签
        var cityId: String = ""
        var classId: String = ""
        var className: String? = null // 类别
        // Nullable here, while ShopBean.openTime is a non-null string.
        var closingTime: String? = null // 结束得营业时间
        var contact: String = ""
        var countyId: String = ""
        var createTime: String = ""
        var creator: String = ""
        var csmShopId: String = ""
        var id: String = ""
        var images: String? = null // 商家图片
        var latitude: String = ""
        var longitude: String = ""
        var merchantId: String = ""
        var number: String = ""
        var openingTime: String? = null // 开始的营业时间
        var phone: String = ""  // 联系人电话
        var provinceId: String = ""
        var shopName: String = ""  // 商家名称
        var shopSubName: String? = null // 子类别
        var status: String = ""
        var telephone: String? = null // 店铺联系电话
        var wxID: String = ""  // 微信id
        var remark: String? = null  // 备注
        var cards: MutableList<CardsBean> = mutableListOf() // 所有的卡券
        // Unlike cards, this list may be null, so callers must handle null as well as empty.
        var banners: MutableList<BannersBean>? = null // 广告图片
        // Created with each record, so info and shop are never null even when their fields are
        // empty.
        var info: InfoBean = InfoBean()
        var shop: ShopBean = ShopBean()
    }

    class InfoBean {
        var name: String = ""// 商圈说明
        var info: String = ""// 商圈介绍
    }

    class BannersBean {
        var accountId: String = ""
        var id: String = ""
        var value: String = ""// 商圈banner图片
    }

    /**
     * Repeats phone, address and telephone from RecordsBean; the two copies are separate fields
     * and are not kept in step.
     */
    class ShopBean {
        var openTime: String = ""// 营业时间
        var people: String = ""// 负责人
        var phone: String = ""// 联系人电话
        var address: String = ""// 联系人地址
        var telephone: String = ""// 店铺联系电话
    }

    class CardsBean {
        /**
         * The only non-string field in CardsBean; it defaults to false.
         */
        var isAllowToReceive: Boolean = false
        var activateUserForm: String = ""
        var beginTime: String = ""
        var brandName: String = ""// 卡券名称
        var cardId: String = ""
        var cardJson: String = ""
        var cardNumber: String = ""// 会员卡号
        var cardStatus: String = ""
        var cardType: String = ""
        var createTime: String = ""
        var dateType: String = ""
        var discount: String = ""
        var endTime: String = ""// 有效期
        var fixedBeginTerm: String = ""
        var fixedTerm: String = ""
        var id: String = ""
        /**
         * Money amounts are strings, so they must be parsed before any arithmetic.
         */
        var leastMoneyToUse: String = "" // 代金券最少消费金额
        var logo: String = ""
        var maxIncreaseBonus: String = ""
        var merchantId: String = ""
        var qrCodeExprieTime: String = ""
        var qrcodeUrl: String = "" //领取链接
        var reduceMoney: String = "" // 代金券优惠金额
        var shopIds: String = ""
        var subMid: String = ""
        var title: String = ""
        var totalQuantity: String = ""
        var tuijian: String = ""
        var wxid: String = ""
        var condition: String = "" // 使用条件
        var usable: String = ""
        var content: String = ""  // 卡券内容
    }
}
