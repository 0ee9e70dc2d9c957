/*
 * Shows ImageShareBean pictures, each loaded as a bitmap center-cropped to a square as wide as the
 * screen, with a tick that flips the bean's select flag. Tapping the picture reports its position
 * to the ResultCallback. Tapping the tick toggles select, updates selectedCount and, on selecting,
 * stores the shown bitmap in the bean. Only the tapped row is redrawn after a toggle.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.ImageShareBean

class ShareImageAdapter(
    list: List<Any>,
    val listener: ResultCallback
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Changed only by tick clicks, +1 on select and -1 on deselect; it starts at 0 whatever select
     * values the beans already hold.
     */
    var selectedCount: Int = 0

    /**
     * Every entry is cast to ImageShareBean on bind and on click.
     */
    var list: List<Any> = list
        private set
    /**
     * The same object as list, under another name.
     */
    val images get() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return ShareImageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.good_share_pic_item, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val imageShareBean = list[position] as ImageShareBean
        // Both override sizes are the screen width, so a 1080-pixel-wide screen gets 1080x1080
        // center-cropped bitmaps.
        val screenWidth = AppUtils.getScreenMetrics(holder.itemView.context).widthPixels

        val builder = Glide.with(holder.itemView).asBitmap()
            .apply(RequestOptions()
            .centerCrop()
            .override(screenWidth, screenWidth))

        // String image addresses are loaded with their spaces removed
        var url: String? = null
        if (imageShareBean.image is String) {
            url = (imageShareBean.image as String).replace(" ", "")
        }
        // Non-String images are passed to Glide unchanged.
        builder.load(url ?: imageShareBean.image).into((holder as ShareImageViewHolder).databinding.ivSharePic)

        if (imageShareBean.select) {
            holder.databinding.ivSharePicSelect.setImageResource(R.drawable.ic_act_good_share_select)
        } else {
            holder.databinding.ivSharePicSelect.setImageResource(R.drawable.ic_act_good_share_no_select)
        }
    }

    inner class ShareImageViewHolder(val databinding: SharePicBindingBase) : androidx.recyclerview.widget.RecyclerView.ViewHolder(databinding.root) {

        init {

            databinding.ivSharePic.setOnClickListener {
                // Code 0 carries the row position, not the bean.
                if (adapterPosition != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    listener.onResult(0, adapterPosition)
                }
            }
            databinding.ivSharePicSelect.setOnClickListener {
                if (adapterPosition != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    (list[adapterPosition] as ImageShareBean).select = !(list[adapterPosition] as ImageShareBean).select
                    // select has just been flipped, so this branch runs when the image becomes
                    // selected. Because the request is asBitmap, the shown drawable is read as a
                    // BitmapDrawable; if nothing is shown yet, the bean's bitmap stays as it was.
                    if ((list[adapterPosition] as ImageShareBean).select) {
                        selectedCount++
                        // Keep the loaded bitmap with the bean once it is selected
                        if (databinding.ivSharePic.drawable != null) {
                            (list[adapterPosition] as ImageShareBean).bitmap = (databinding.ivSharePic
                                .drawable as BitmapDrawable).bitmap
                        }

                    } else {
                        // Deselecting leaves any stored bitmap in the bean.
                        selectedCount--
                    }

                    // Only this row is rebound, which swaps the tick icon and loads its picture
                    // again.
                    notifyItemChanged(adapterPosition)
                }
            }
        }
    }
}
