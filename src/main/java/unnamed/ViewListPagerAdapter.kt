package unnamed

import android.view.View
import android.view.ViewGroup

class ViewListPagerAdapter : pd() {

    private val views = mutableListOf<View>()

    fun setViews(views: List<View>) {
        this.views.clear()
        this.views.addAll(views)
        c()
    }

    /**
     * Returns true only for the object that a(container, position) returned, which is the view
     * itself.
     */
    override fun a(view: View, arg1: Any) = view == arg1

    override fun b() = views.size

    override fun a(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun a(container: ViewGroup, position: Int, arg1: Any) {
        // Every key handed out is a View, so this cast holds.
        container.removeView(arg1 as View)
    }

}
