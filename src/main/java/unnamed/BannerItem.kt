/*
 * Its three methods take nothing and return nothing, so implementers keep any banner state
 * themselves.
 */
package unnamed

/**
 * A banner as its screen drives it: HomeFragment pauses it while the page loads and refreshes it
 * once the data is shown; GoodDetailActivity starts it when it is attached.
 */
interface BannerItem {
    fun refreshBanner()

    fun startLoading()

    fun onAttached()
}
