package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.manage.MyApplication
import com.bilibili.boxing.loader.IBoxingCallback
import com.bilibili.boxing.loader.IBoxingMediaLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class GlideImageLoader : IBoxingMediaLoader {
    override fun displayThumbnail(img: ImageView, absPath: String, width: Int, height: Int) {
        val resPath: String = "file://$absPath"
        try {
            Glide.with(MyApplication.getAppContext())
                    .load(resPath)
                    .apply(RequestOptions.centerCropTransform()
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
        callback: IBoxingCallback?
    ) {
        val resPath: String = "file://$absPath"
        val request: RequestBuilder<Bitmap?> = Glide.with(MyApplication.getAppContext()).asBitmap().load(
                resPath)
        // Only resize when both dimensions are known.
        if (width > 0 && height > 0) {
            request.apply(RequestOptions()
                    .override(width, height))
        }
        request.listener(ImageLoadListener(callback, img))
                .into(img)
    }

    // Returns true when the callback has handled the result itself.
    class ImageLoadListener internal constructor(
        private val callback: IBoxingCallback?,
        private val imageView: ImageView
    ) : RequestListener<Bitmap?> {
        /**
         * Returning true keeps Glide from passing the failure on to the target; with no callback
         * the target handles it as usual.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Bitmap?>,
            isFirstResource: Boolean
        ): Boolean {
            if (callback != null) {
                callback.onFail(e)
                return true
            }
            return false
        }

        override fun onResourceReady(
            bitmap: Bitmap?,
            model: Any,
            target: Target<Bitmap?>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Here the listener sets the bitmap itself and returns true so the target skips it. A
            // null bitmap or a missing callback leaves the display to the target.
            if (bitmap != null && callback != null) {
                imageView.setImageBitmap(bitmap)
                callback.onSuccess()
                return true
            }
            return false
        }

    }
}
