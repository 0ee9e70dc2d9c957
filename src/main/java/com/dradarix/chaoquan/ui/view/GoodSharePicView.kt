/*
 * Builds an off-screen share picture for a product. The constructor inflates `share_pic_layout`
 * into `view` without attaching it to a parent. It then fills in the title, the prices, the coupon
 * state and a QR code holding `shareText`. `setImage` adds the product photo, and `captureBitmap`
 * measures and lays out `view` at screen width and returns its drawing cache. The methods use
 * `view!!`, so `view` has to stay non-null.
 */
package com.dradarix.chaoquan.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.mylhyl.zxing.scanner.encode.QREncode

import java.io.File
import java.text.DecimalFormat

import unnamed.AppUtils

class GoodSharePicView : ConstraintLayout {

    private val goodBean: TaobaoGoodBean
    var view: View? = null
    private val shareText: String

    constructor(
        shareText: String,
        goodBean: TaobaoGoodBean,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        this.shareText = shareText
        this.goodBean = goodBean
        // Runs after both fields are assigned because `fillViews` reads `goodBean` and
        // `shareText`.
        fillViews(context)
    }

    private fun fillViews(context: Context) {
        // Always two decimals with at least one integer digit, so 9.5 shows as "9.50" and 0.5 as
        // "0.50".
        val df = DecimalFormat("#0.00")
        view = LayoutInflater.from(context).inflate(R.layout.share_pic_layout, null, false)
        view!!.findViewById<TextView>(R.id.tvGoodName).text = goodBean.title
        view!!.findViewById<TextView>(R.id.tvGoodOriginalPrice).text =
            String.format("售价：%s元", df.format(goodBean.original_price.toDouble()))
        // ORs in the strike-through flag so the TextView's existing paint flags are kept.
        view!!.findViewById<TextView>(R.id.tvGoodOriginalPrice).paintFlags =
            view!!.findViewById<TextView>(R.id.tvGoodOriginalPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        view!!.findViewById<TextView>(R.id.tvGoodCouponPrice).text =
            String.format("%s元", df.format(goodBean.final_price.toDouble()))

        // With a coupon, the amount and the `tvGoodSvipProfit` block are shown and the price title
        // reads "券后：". Without one, the block is hidden and the title reads "优惠：".
        if (goodBean.has_coupon) {
            view!!.findViewById<TextView>(R.id.tvCouponAmount).text =
                String.format("¥%s", df.format(goodBean.coupon_price.toDouble()))
            view!!.findViewById<ConstraintLayout>(R.id.tvGoodSvipProfit).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvGoodCouponPriceTitle).text = "券后："
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.tvGoodSvipProfit).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvGoodCouponPriceTitle).text = "优惠："
        }

        // The QR code holds shareText at 500 px with no margin, so it fills its ImageView edge to
        // edge.
        val qrIcon = QREncode.Builder(context)
            .setColor(ContextCompat.getColor(context, R.color.black))//二维码颜色
            .setContents(shareText)//二维码内容
            .setMargin(0)//二维码边距
            .setSize(500)//二维码大小
            .build().encodeAsBitmap()
        view!!.findViewById<ImageView>(R.id.ivQrcode).setImageBitmap(qrIcon)
    }


    fun setImage(file: File) {
        // `BitmapFactory.decodeFile` returns null when the file cannot be decoded, which leaves
        // the ImageView empty.
        view!!.findViewById<ImageView>(R.id.ivGoodPic)
            .setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
    }

    fun captureBitmap(): Bitmap {
        // The cache has to be enabled before `buildDrawingCache` runs for `drawingCache` to be
        // filled.
        view!!.isDrawingCacheEnabled = true
        //调用下面2个方法，就可以实现测量功能，但measure后必须调用layout布局才会有效！
        val widthMeasureSpec =
            MeasureSpec.makeMeasureSpec(AppUtils.getScreenMetrics(context).widthPixels, MeasureSpec.EXACTLY)
        // UNSPECIFIED with size 0 lets the layout take its full content height below the exact
        // screen width.
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view!!.measure(widthMeasureSpec, heightMeasureSpec)
        view!!.layout(
            0, 0, view!!.measuredWidth,
            view!!.measuredHeight
        )
        //构建一个缓存位图
        view!!.buildDrawingCache()
        //返回缓存位图
        return view!!.drawingCache
    }
}
