/*
 * Pages through a list of ready-made views. instantiateItem attaches the view for a position and
 * returns that same view as the page key, which isViewFromObject matches. destroyItem detaches it
 * again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewListPagerAdapter : PagerAdapter() {

    private val views = mutableListOf<View>()

    fun setViews(views: List<View>) {
        this.views.clear()
        this.views.addAll(views)
        notifyDataSetChanged()
    }

    /**
     * Returns true only for the object that instantiateItem(container, position) returned, which is the view
     * itself.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = views.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view can have only one parent, so each view must be detached, as destroyItem does,
        // before it is added again.
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
