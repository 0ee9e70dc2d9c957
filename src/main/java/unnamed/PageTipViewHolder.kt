/*
 * Holds a page-tip binding, shared by MixedSortAdapter and TeamMemberAdapter.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class PageTipViewHolder(databinding: PageListTipItemBinding) : RecyclerView.ViewHolder(databinding.root) {
    val binding = databinding
}

