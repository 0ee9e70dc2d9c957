/*
 * Builds data.couponGood from the first item of an optional-goods response, as an RxJava map step.
 * That item gets "https:" prefixed to both URLs, coupon and price fields derived from coupon_info,
 * AppUtils.calculateCommission applied, and small_images unpacked into images. Later items are
 * left untouched, and an empty list leaves couponGood unset.
 */
package unnamed

import com.dradarix.chaoquan.data.bean.OptionalGoodBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import io.reactivex.functions.Function
import java.math.BigDecimal

object OptionalGoodCouponMapper : Function<ResultBean<OptionalGoodBean>, ResultBean<OptionalGoodBean>> {

    override fun apply(t: ResultBean<OptionalGoodBean>): ResultBean<OptionalGoodBean> {
        return mapOptionalGoodsCoupon(t)
    }

    private fun mapOptionalGoodsCoupon(resultBean: ResultBean<OptionalGoodBean>): ResultBean<OptionalGoodBean> {
        if (resultBean.data?.list!!.result_list.map_data.isNotEmpty()) {
            val couponGoodBean: TaobaoGoodBean =
                    resultBean.data?.list!!.result_list.map_data[0] as TaobaoGoodBean
            couponGoodBean.coupon_share_url =
                    "https:" + couponGoodBean.coupon_share_url
            couponGoodBean.url = "https:" + couponGoodBean.url
            if (couponGoodBean.coupon_info != "") {
                couponGoodBean.has_coupon = true
                // The coupon amount is the text after the first 减 up to the next 元: for "满20元减5元",
                // reduceIndex is 4, the rest is "5元" and coupon_price becomes "5". With no 元 after
                // it, substring(0, -1) throws.
                val reduceIndex = couponGoodBean.coupon_info.indexOf("减")
                val yuanIndex =
                        couponGoodBean.coupon_info.substring(reduceIndex + 1)
                                .indexOf("元")
                couponGoodBean.coupon_price =
                        (couponGoodBean.coupon_info.substring(reduceIndex + 1)).substring(
                                0,
                                yuanIndex
                        )
                // For example, "29.90" minus 5 gives 24.90, rounded half-up to two places; zero or
                // below, as with 3.00 - 5, stores "0". A non-numeric price makes BigDecimal throw
                // NumberFormatException.
                val final =
                        BigDecimal(couponGoodBean.zk_final_price).subtract(
                                BigDecimal(
                                        couponGoodBean.coupon_price
                                )
                        )
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                couponGoodBean.final_price =
                        if (final.compareTo(BigDecimal.ZERO) > 0) final.toString() else "0"
                couponGoodBean.original_price =
                        couponGoodBean.zk_final_price
            } else {
                couponGoodBean.final_price =
                        couponGoodBean.zk_final_price
                couponGoodBean.original_price =
                        couponGoodBean.reserve_price
            }
            AppUtils.calculateCommission(couponGoodBean, true)
            // The string form of small_images loses its first eight and last characters. A value
            // without commas becomes one image; otherwise one more character is trimmed from each
            // end and the rest is split on commas, with spaces around them kept.
            if (couponGoodBean.small_images != null && couponGoodBean.small_images.toString() != "" && couponGoodBean.small_images.toString() != "[]") {
                val mImage = couponGoodBean.small_images.toString()
                val goodsUrl = mImage.substring(8, mImage.length - 1)
                if (!goodsUrl.contains(",")) {
                    couponGoodBean.images.add(goodsUrl)
                } else {
                    val goodsStr = goodsUrl.substring(1, goodsUrl.length - 1)
                    val arr = goodsStr.split(",")
                    for (image in arr) {
                        couponGoodBean.images.add(image)
                    }
                }
            }
            resultBean.data!!.couponGood=couponGoodBean
        }
        return resultBean
    }
}
