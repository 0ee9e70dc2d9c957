package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.manage.MyApplication
import com.bilibili.boxing.loader.IBoxingCallback as ImageLoadCallback
import com.bilibili.boxing.loader.IBoxingMediaLoader as ImageLoader
import com.bumptech.glide.Glide as ww
import com.bumptech.glide.RequestBuilder as xc
import com.bumptech.glide.load.DataSource as xn
import com.bumptech.glide.load.engine.GlideException as zh
import com.bumptech.glide.request.RequestListener as afb
import com.bumptech.glide.request.RequestOptions as afc
import com.bumptech.glide.request.target.Target as afn

class GlideImageLoader : ImageLoader {
    override fun displayThumbnail(img: ImageView, absPath: String, width: Int, height: Int) {
        val resPath: String = "file://$absPath"
        // An IllegalArgumentException from this chain is caught and ignored, so loadImage never
        // throws it.
        try {
            ww.with(MyApplication.getAppContext())
                    .load(resPath)
                    .apply(afc.centerCropTransform()
                            .placeholder(R.drawable.ic_boxing_default_image)
                            .dontAnimate().override(width, height))
                    .into(img)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun displayRaw(
        img: ImageView,
        absPath: String,
        width: Int,
        height: Int,
        callback: ImageLoadCallback?
    ) {
        val resPath: String = "file://$absPath"
        val request: xc<Bitmap?> = ww.with(MyApplication.getAppContext()).asBitmap().load(
                resPath)
        // Only resize when both dimensions are known.
        if (width > 0 && height > 0) {
            request.apply(afc()
                    .override(width, height))
        }
        request.listener(ImageLoadListener(callback, img))
                .into(img)
    }

    // Returns true when the callback has handled the result itself.
    class ImageLoadListener internal constructor(
        private val callback: ImageLoadCallback?,
        private val imageView: ImageView
    ) : afb<Bitmap?> {
        override fun onLoadFailed(
            e: zh?,
            model: Any,
            target: afn<Bitmap?>,
            isFirstResource: Boolean
        ): Boolean {
            // With a callback, the error goes to the callback and is reported as handled.
            if (callback != null) {
                callback.onFail(e)
                return true
            }
            return false
        }

        override fun onResourceReady(
            bitmap: Bitmap?,
            model: Any,
            target: afn<Bitmap?>,
            dataSource: xn,
            isFirstResource: Boolean
        ): Boolean {
            // The bitmap is set on the view here only when a callback exists. Otherwise false is
            // returned.
            if (bitmap != null && callback != null) {
                imageView.setImageBitmap(bitmap)
                callback.onSuccess()
                return true
            }
            return false
        }

    }
}
