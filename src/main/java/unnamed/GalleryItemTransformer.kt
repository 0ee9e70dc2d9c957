/*
 * Scales each gallery item about its centre from the fraction the layout manager passes in.
 */
package unnamed

import android.view.View
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager

/**
 * 画廊缩放效果: the centred item is full size, and items shrink by up to a fifth as they move one
 * item width away from the centre.
 */
class GalleryItemTransformer : GalleryLayoutManager.ItemTransformer {

    override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        // abs makes both sides match: a fraction of -0.5 or 0.5 gives 0.9, and 2 gives 0.6.
        val scale = 1 - 0.2f * Math.abs(fraction)
        item.scaleX = scale
        item.scaleY = scale
    }
}
