/*
 * Declares an ImageView extension whose body calls ImageView's own member setImageResource with
 * the same id.
 */
package unnamed

import android.widget.ImageView

fun ImageView.setImageResource(id: Int) {
    this.setImageResource(id)
}
