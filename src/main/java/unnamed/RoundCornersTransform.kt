/*
 * A Glide BitmapTransformation that rounds every corner by the same radius. equals, hashCode and
 * the disk cache key all depend on radius, so Glide treats transforms with equal radii as one.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide 圆角变换: rounds the four corners of the loaded image by radius pixels (BannerView hands
 * over its corner radius already turned from dp into pixels).
 */
class RoundCornersTransform(context: Context, private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // outWidth and outHeight are not used, and the bitmap keeps its own size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A radius of 8 gives the key text ID + "8", so images rounded with different radii are
        // cached apart.
        messageDigest.update((ID + radius).toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundCornersTransform && other.radius == radius
    }

    override fun hashCode(): Int {
        return ID.hashCode() + radius
    }

    companion object {
        private const val ID = "unnamed.RoundCornersTransform"
    }
}
