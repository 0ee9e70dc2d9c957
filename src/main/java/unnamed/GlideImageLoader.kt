package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.manage.MyApplication

class GlideImageLoader : ImageLoader {
    override fun loadImage(img: ImageView, absPath: String, width: Int, height: Int) {
        val resPath: String = "file://$absPath"
        // An IllegalArgumentException from this chain is caught and ignored, so loadImage never
        // throws it.
        try {
            ww.b(MyApplication.getAppContext())
                    .a(resPath)
                    .a(afc.a()
                            .a(R.drawable.ic_boxing_default_image)
                            .f().a(width, height))
                    .a(img)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun loadImageWithCallback(
        img: ImageView,
        absPath: String,
        width: Int,
        height: Int,
        callback: ImageLoadCallback?
    ) {
        val resPath: String = "file://$absPath"
        val request: xc<Bitmap?> = ww.b(MyApplication.getAppContext()).f().a(
                resPath)
        // Only resize when both dimensions are known.
        if (width > 0 && height > 0) {
            request.a(afc()
                    .a(width, height))
        }
        request.a(ImageLoadListener(callback, img))
                .a(img)
    }

    // Returns true when the callback has handled the result itself.
    class ImageLoadListener internal constructor(
        private val callback: ImageLoadCallback?,
        private val imageView: ImageView
    ) : afb<Bitmap?> {
        override fun a(
            e: zh?,
            model: Any,
            target: afn<Bitmap?>,
            isFirstResource: Boolean
        ): Boolean {
            // With a callback, the error goes to the callback and is reported as handled.
            if (callback != null) {
                callback.onError(e)
                return true
            }
            return false
        }

        override fun a(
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
