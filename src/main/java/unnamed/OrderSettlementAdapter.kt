/*
 * Binds the goods rows of one order: a bitmap image loaded with Glide, the title, the creation
 * time, the price and the estimated income. OrderListAdapter builds it with a one-item list, so it
 * shows a single row there. The list is read-only here, so its content stays fixed for the
 * adapter's life.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.TaobaoOrderBean

class OrderSettlementAdapter(private val items: List<TaobaoOrderBean.ListBean.RowsBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is only one view type, so viewType is ignored. The cast needs the layout's generated
     * binding to be OrderItemBaseBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.activity_order_item_settlement,
                parent,
                false
            ) as OrderItemBaseBinding
        return SettlementViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A fresh RequestOptions on each bind carries the placeholder shown until linkurl loads,
        // and the RoundCornersTransform built with 10.
        val requestOptions = RequestOptions()
        // The request is tied to the row's view, and loading into the same ImageView again
        // replaces any request left over from a recycled holder.
        Glide.with(holder.itemView).asBitmap().apply(
            requestOptions.placeholder(R.drawable.ic_good_place_holder)
                .transform(RoundCornersTransform(holder.itemView.context, 10))
        ).load(items[position].linkurl).into((holder as SettlementViewHolder).getBinding().ivOrderImage)

        holder.getBinding().tvOrderName.text = items[position].title
        holder.getBinding().tvOrderCreateTime.text = String.format("创建时间 %s", AppUtils.formatShortTime(items[position].createtime))
        // Values are inserted as plain text, so a price of 12.5 shows as "12.5元" and an income of
        // 3 shows as "+3元".
        holder.getBinding().tvOrderMoney.text = String.format("%s元", items[position].price)
        holder.getBinding().tvEvaluateProfit.text = String.format("+%s元", items[position].estimatecome)
    }

    // Holder对象
    inner class SettlementViewHolder(private val binding: OrderItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): OrderItemBaseBinding = binding
    }

}
