/*
 * Pairs an image of any type with a selected flag and a Bitmap that starts null.
 */
package com.dradarix.chaoquan.data.bean

import android.graphics.Bitmap

class ImageShareBean(var image: Any? = null,
                     var select: Boolean = false) {
    var bitmap: Bitmap? = null
}
