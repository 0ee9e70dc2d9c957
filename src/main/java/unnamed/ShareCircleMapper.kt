/*
 * Cleans up each share-circle entry of the response in place as an RxJava map step. For each
 * entry, the escaped title is decoded and rebuilt from its paragraph texts, and image sources are
 * collected from the content. A non-empty goodsinfo is parsed with Gson into goodBean, which then
 * gets the URL, coupon-price, commission and small_images handling of OptionalGoodCouponMapper.
 * The same response object is returned.
 */
package unnamed

import com.google.gson.Gson
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.ShareCircleBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import io.reactivex.functions.Function
import org.jsoup.Jsoup
import java.math.BigDecimal

object ShareCircleMapper : Function<ResultBean<ShareCircleBean>, ResultBean<ShareCircleBean>> {
    override fun apply(t: ResultBean<ShareCircleBean>): ResultBean<ShareCircleBean> {
        return mapShareCircles(t)
    }

    private fun mapShareCircles(resultBean: ResultBean<ShareCircleBean>): ResultBean<ShareCircleBean> {
        // data!! throws NullPointerException when data is null; an empty list returns the response
        // unchanged.
        for (bean in resultBean.data!!.list) {
            // The order matters: "&lt;" becomes "<" only because "lt;" is replaced before "&" is
            // dropped. Afterwards every semicolon and every "nbsp" is removed from the title.
            bean.title = bean.title.replace("lt;", "<")
                .replace("&", "").replace("amp;", "")
                .replace("gt;", ">")
                .replace("quot;", "\"")
                .replace(";", "")
                .replace("nbsp", "")
            // Paragraphs with empty text are skipped; every other paragraph's text, with any
            // "查看详情" removed, is followed by "<br>".
            var doc = Jsoup.parse(bean.title)
            val paragraphs = doc.select("p")
            val str = StringBuilder()

            for (i in 0 until paragraphs.size) {
                if (paragraphs[i].text().equals("")) {

                } else {
                    if (paragraphs[i].text().contains("查看详情")) {
                        str.append(paragraphs[i].text().replace("查看详情", ""))
                        str.append("<br>")
                    } else {
                        str.append(paragraphs[i].text())
                        str.append("<br>")
                    }
                }
            }
            // Dropping four characters removes the trailing "<br>": paragraphs "A" and "B" give
            // "A<br>B<br>", then "A<br>B". Each kept paragraph adds at least five characters, so
            // this runs exactly when one was kept; otherwise the title stays as decoded above.
            if (str.length > 4) {
                bean.title = str.substring(0, str.length - 4)
            }


            // Same decoding as the title, except that "nbsp" is kept.
            bean.content =
                bean.content.replace("lt;", "<")
                    .replace("&", "")
                    .replace("amp;", "")
                    .replace("gt;", ">")
                    .replace("quot;", "\"")
                    .replace(";", "")
            val imgs = Jsoup.parse(bean.content).select("img")
            // One src per img in document order; Jsoup's attr gives an empty string when src is
            // absent, and no img tags give an empty list.
            bean.images = imgs.map { img -> img.attr("src") }
            if (bean.goodsinfo != "") {
                // Unlike title and content, only the amp and quot forms are replaced here, so
                // other & and ; characters remain.
                var goodsInfo =
                    bean.goodsinfo.replace("&amp;", "&").replace("amp;", "").replace("&quot;", "\"")
                        .replace("quot;", "\"")
                // Without an info_dxjh key, or when its value is the string "{}", the text is
                // parsed as it is.
                if (!goodsInfo.contains("\"info_dxjh\"")) {
                    bean.goodBean = Gson().fromJson(goodsInfo, TaobaoGoodBean::class.java)
                } else if (goodsInfo.contains("\"info_dxjh\":\"{}\"")) {
                    bean.goodBean = Gson().fromJson(goodsInfo, TaobaoGoodBean::class.java)
                } else {
                    // cut the "info_dxjh" part out of the JSON before parsing
                    var start = goodsInfo.indexOf("\"info_dxjh\"")
                    // Keeps the text before the key and resumes one character before item_url, at
                    // its opening quote: {"a":1,"info_dxjh":{..},"item_url":"u"} becomes
                    // {"a":1,"item_url":"u"}. If item_url does not follow the key, end is -1 and
                    // substring(-2) throws.
                    val end = goodsInfo.substring(start).indexOf("item_url")
                    bean.goodBean =
                        Gson().fromJson(
                            StringBuilder().append(goodsInfo.substring(0, start))
                                .append(goodsInfo.substring(start).substring(end - 1)).toString(),
                            TaobaoGoodBean::class.java
                        )

                }
                bean.goodBean.coupon_share_url = "https:" + bean.goodBean.coupon_share_url
                // The coupon link is built only for a non-empty coupon_id, from coupon_id, num_iid
                // and the "adzond_id" preference.
                if (bean.goodBean.coupon_id != "") {
                    bean.goodBean.coupon_share_url_new =
                        "https://uland.taobao.com/coupon/edetail?activityId=${bean.goodBean.coupon_id}&itemId=${bean.goodBean.num_iid}&pid=mm_PUBLISHER_ID_SITE_ID_${AppUtils.getPreference("adzond_id","")}"
                }
                bean.goodBean.url = "https:" + bean.goodBean.url
                // Same derivation as OptionalGoodCouponMapper: coupon_price is the text between 减
                // and the next 元, and final_price is zk_final_price minus it at two places, or "0"
                // when not positive.
                if (bean.goodBean.coupon_info != "") {
                    bean.goodBean.has_coupon = true
                    val reduceIndex = bean.goodBean.coupon_info.indexOf("减")
                    val yuanIndex = bean.goodBean.coupon_info.substring(reduceIndex + 1).indexOf("元")
                    bean.goodBean.coupon_price =
                        (bean.goodBean.coupon_info.substring(reduceIndex + 1)).substring(0, yuanIndex)
                    val final = BigDecimal(bean.goodBean.zk_final_price).subtract(
                        BigDecimal(bean.goodBean.coupon_price)
                    )
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                    bean.goodBean.final_price =
                        if (final.compareTo(BigDecimal.ZERO) > 0) final.toString() else "0"
                    bean.goodBean.original_price = bean.goodBean.zk_final_price
                } else {
                    bean.goodBean.final_price = bean.goodBean.zk_final_price
                    bean.goodBean.original_price = bean.goodBean.reserve_price
                }
                AppUtils.calculateCommission(bean.goodBean, true)
                if (bean.goodBean.small_images != null && bean.goodBean.small_images.toString() != "" && bean.goodBean.small_images.toString() != "[]") {
                    val eles = bean.goodBean.small_images.toString()
                    val goodsArr = eles.substring(8, eles.length - 1)
                    if (!goodsArr.contains(",")) {
                        bean.goodBean.images.add(goodsArr)
                    } else {
                        val goodsStr = goodsArr.substring(1, goodsArr.length - 1)
                        val arr = goodsStr.split(",")
                        for (image in arr) {
                            bean.goodBean.images.add(image)
                        }
                    }
                }
            }
        }
        return resultBean
    }
}
