/*
 * Shows topic pictures, each row sized to a fixed share of the screen width, with a
 * center-cropped, rounded image and the banner name. replaceItems clears and refills the list the
 * caller passed in. onBindViewHolder casts every element to HomeNewPageBean.PictureBean, so the
 * list given to the constructor must hold only that type. Taps reach the callback with code 0 and
 * the current item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.HomeNewPageBean

class TopicAdapter(
    private val list: MutableList<Any>,
    private val listener: ResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Accepts only PictureBean, which keeps the cast in onBindViewHolder valid after a
     * replacement.
     */
    fun replaceItems(data: List<HomeNewPageBean.PictureBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopicViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.home_topic_item_new,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TopicViewHolder
        val topicBean = list[position] as HomeNewPageBean.PictureBean

        // The image address is a fixed prefix joined directly with thumb, so thumb must be the
        // path that follows that prefix.
        Glide.with(holder.itemView)
            .asBitmap()
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_app_place_holder1)
                    .centerCrop()
                    .transform(
                        RoundCornersTransform(
                            holder.itemView.context,
                            10
                        )
                    )
            )
            .load("http://img.example/" + topicBean.thumb)
            .into(holder.databinding.ivTopic)

        holder.databinding.tvTopic.text = topicBean.bannername
    }

    inner class TopicViewHolder(val databinding: AbstractTopicBinding) : RecyclerView.ViewHolder(databinding.root) {

        init {
            // For example, 1080 px × 0.587 = 633.96, which toInt truncates to 633 px.
            val itemWidth = AppUtils.getScreenMetrics(itemView.context).widthPixels * 0.587

            // 动态获取item的宽度
            val gridLayoutParams = ConstraintLayout.LayoutParams(
                itemWidth.toInt(),
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            databinding.root.layoutParams = gridLayoutParams

            databinding.root.setOnClickListener {
                // Guards against NO_POSITION, so a tap during removal or a pending layout never
                // indexes list[-1].
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onResult(
                        0,
                        list[adapterPosition]
                    )
                }
            }
        }
    }
}
