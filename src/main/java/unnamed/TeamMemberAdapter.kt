/*
 * Lists team members mixed with page tips and shows each member's avatar, name with remark, phone,
 * level label and join date; it reports taps on the name. The type string decides whether the name
 * and phone pass through AppUtils masking; only type "2" shows them as stored. updateData replaces
 * or extends the list, which is the caller's own object, and updateRemark edits one member in
 * place.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.UserTeamMemberBean

class TeamMemberAdapter(private val type:String, list: MutableList<Any>, val listener: ResultCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = list

    /**
     * Mode 1 clears the list before adding; any other mode appends. For example, two batches of 10
     * with modes 1 then 2 leave 20 items.
     */
    fun updateData(data: List<Any>, mode: Int) {
        if (mode == 1)
            items.clear()

        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The index must point at a UserTeamMemberBean rather than a tip, or the cast throws.
     */
    fun updateRemark(index: Int, remark: String) {
            (items[index] as UserTeamMemberBean).remark = remark
            notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != 0) {
            val binding = DataBindingUtil.inflate<UserInfoBinding>(LayoutInflater.from(parent.context), R.layout.team_list_item, parent, false)
            MemberViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<PageListTipItemBinding>(LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent, false)
            PageTipViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is PageTipBean)
            0
        else
            1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position)==0){
            (holder as PageTipViewHolder).binding.pageTip = items[position] as PageTipBean
        } else {
            val bean = items[position] as UserTeamMemberBean
            (holder as MemberViewHolder).let {
                Glide.with(holder.itemView.context)
                        .asBitmap()
                        .apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_tribe_boy_thumb).error(R.drawable.ic_tribe_boy_thumb))
                        .load("http://img.example/" + bean.headimgurl)
                        .into(holder.binding.userImage)
                val realname = if(type!="2") AppUtils.maskName(bean.realname) else bean.realname
                // An empty remark adds a fixed placeholder label after the name; otherwise the
                // remark goes in parentheses, so name X with remark Y reads "X (Y)".
                val userName = "$realname ${if (bean.remark == "") "备注" else "(${bean.remark})"}"
                holder.binding.userName.text = userName

                holder.binding.userPhoneNum.text = if(type!="2")AppUtils.maskMobile(bean.mobile) else bean.mobile
                var grade = ""
                // Levels 1, 2 and 3 each get their own label, 0 and 7 share one label, and any
                // other value leaves the grade blank.
                if (bean.sellerlevel == "1")
                    grade = "VIP"
                else if (bean.sellerlevel == "2")
                    grade = "总监"
                else if (bean.sellerlevel == "3")
                    grade = "经理"
                else if (bean.sellerlevel == "0" || bean.sellerlevel == "7")
                    grade = "潮人"
                holder.binding.userGrade.text = grade
                holder.binding.userRegisterDate.text = AppUtils.formatDate(bean.createtime)
            }
        }
    }

    inner class MemberViewHolder(databinding: UserInfoBinding) : RecyclerView.ViewHolder(databinding.root) {
        val binding = databinding

        init {
            // Only the name view is clickable; the listener gets the adapter position and the bean
            // at that position.
            binding.userName.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onResult(adapterPosition, items[adapterPosition])
                }
            }
        }
    }

}
