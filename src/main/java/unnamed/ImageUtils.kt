/*
 * Image helpers that load a drawable resource through Glide and make a rounded-corner copy of a
 * bitmap by painting it through a shader.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object ImageUtils {

    /**
     * Loads a drawable resource into the view through Glide.
     */
    fun load(context: Context, imageView: ImageView?, @DrawableRes resId: Int) {
        // A null view is ignored, so nothing is loaded and no error is raised.
        if (imageView != null) {
            Glide.with(context).load(resId).into(imageView)
        }
    }

    /**
     * Returns a copy of the bitmap with its four corners rounded by radius pixels.
     */
    fun roundedCorners(bitmap: Bitmap?, radius: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }
        // ARGB_8888 keeps an alpha channel, so pixels outside the rounded rectangle stay
        // transparent. The input bitmap is left unchanged.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The rectangle matches the source size, so the shader fills it exactly, and a radius of 0
        // gives a square-cornered copy.
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }
}
