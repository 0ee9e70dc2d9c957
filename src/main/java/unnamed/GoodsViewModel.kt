/*
 * Serves seven shop result streams, each paired with its own request holder. A fetch method wraps
 * the map and fresh flag in a FreshBean and sets it on its holder. It skips the call when
 * isAuthEmpty(map) is true, except for the app version request. The matching getter lazily builds
 * a Transformations.switchMap from that holder through a fetcher object, which asks ShopRepository
 * for a new LiveData only for fresh requests. The result is cached, so every caller observes the
 * same stream.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.arch.core.util.Function
import com.dradarix.chaoquan.data.bean.EarnDataBean
import com.dradarix.chaoquan.data.bean.FreshBean
import com.dradarix.chaoquan.data.bean.GroupGoodBean
import com.dradarix.chaoquan.data.bean.HomeNewPageBean
import com.dradarix.chaoquan.data.bean.OptionalGoodBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.TaokoulingBean
import com.dradarix.chaoquan.data.bean.ViewDataBean

class GoodsViewModel : RequestValidator() {
    /**
     * Each stays null until its getter first runs, then keeps that one switchMap result for the
     * ViewModel's life.
     */
    private var groupGoods: LiveData<ViewDataBean<ResultBean<GroupGoodBean>>>? = null
    private var earnData: LiveData<ViewDataBean<ResultBean<EarnDataBean>>>? = null
    private var optionalGoodsA: LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>? = null
    private var optionalGoodsB: LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>? = null
    private var taokoulingData: LiveData<ViewDataBean<ResultBean<TaokoulingBean>>>? = null
    private var homeNewPage: LiveData<ViewDataBean<ResultBean<HomeNewPageBean>>>? = null
    private var appVersion: LiveData<ViewDataBean<ResultBean<String>>>? = null
    /**
     * Each holder is passed to Transformations.switchMap by only one getter, so a request reaches
     * only the stream of its own pair.
     */
    private val reserveRequests = MutableLiveData<FreshBean>()
    /**
     * A holder keeps its last FreshBean, so a request set before the getter is first called still
     * reaches the stream once it is observed.
     */
    private val groupGoodsRequests = MutableLiveData<FreshBean>()
    private val earnRequests = MutableLiveData<FreshBean>()
    private val optionalARequests = MutableLiveData<FreshBean>()
    private val optionalBRequests = MutableLiveData<FreshBean>()
    private val taokoulingRequests = MutableLiveData<FreshBean>()
    private val homeNewPageRequests = MutableLiveData<FreshBean>()
    private val appVersionRequests = MutableLiveData<FreshBean>()

    // Each result stream is created lazily and reloads whenever a new request is posted.
    fun getGroupGoods(): LiveData<ViewDataBean<ResultBean<GroupGoodBean>>> {
        // Without this cache each call would add another switchMap on the same holder, and one
        // request would then reach the repository once per stream.
        if (groupGoods == null) {
            // On each new FreshBean the stream drops the previous repository LiveData; when the
            // fetcher returns null it follows nothing and keeps its last value.
            groupGoods = Transformations.switchMap(groupGoodsRequests, GroupGoodsFetcher)
        }
        return groupGoods!!
    }

    fun fetchGroupGoods(map: HashMap<String, String>, fresh: Boolean) {
        // setValue delivers at once and must be called on the main thread. For example, a call
        // with fresh false makes the stream stop following the repository but keep the last
        // result.
        if (!isAuthEmpty(map)) {
            groupGoodsRequests.setValue(FreshBean(map, fresh))
        }
    }

    fun getEarnData(): LiveData<ViewDataBean<ResultBean<EarnDataBean>>> {
        if (earnData == null) {
            earnData = Transformations.switchMap(earnRequests, EarnDataFetcher)
        }
        return earnData!!
    }

    fun fetchEarnData(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            // When isAuthEmpty(map) is true the request is dropped and getEarnData keeps whatever
            // it last held.
            earnRequests.setValue(FreshBean(map, fresh))
        }
    }

    fun getOptionalGoodsA(): LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>> {
        if (optionalGoodsA == null) {
            // Both optional streams share a value type; this one reaches getOptionalGoods, while
            // stream B reaches getOptionalGoodsWithCoupon.
            optionalGoodsA = Transformations.switchMap(optionalARequests, OptionalGoodsFetcher)
        }
        return optionalGoodsA!!
    }

    fun fetchOptionalGoodsA(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            optionalARequests.setValue(FreshBean(map, fresh))
        }
    }

    fun getOptionalGoodsB(): LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>> {
        if (optionalGoodsB == null) {
            optionalGoodsB =
                    Transformations.switchMap(optionalBRequests, SecondOptionalGoodsFetcher)
        }
        return optionalGoodsB!!
    }

    fun fetchOptionalGoodsB(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            optionalBRequests.setValue(FreshBean(map, fresh))
        }
    }

    fun getTaokouling(): LiveData<ViewDataBean<ResultBean<TaokoulingBean>>> {
        if (taokoulingData == null) {
            taokoulingData = Transformations.switchMap(taokoulingRequests, TaokoulingFetcher)
        }
        return taokoulingData!!
    }

    fun fetchTaokouling(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            // Repeating the same map with fresh true sets a new FreshBean, so the repository is
            // asked again and the stream switches to the new LiveData.
            taokoulingRequests.setValue(FreshBean(map, fresh))
        }
    }

    fun getHomeNewPage(): LiveData<ViewDataBean<ResultBean<HomeNewPageBean>>> {
        if (homeNewPage == null) {
            homeNewPage = Transformations.switchMap(homeNewPageRequests, HomeNewPageFetcher)
        }
        return homeNewPage!!
    }

    fun fetchHomeNewPage(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            homeNewPageRequests.setValue(FreshBean(map, fresh))
        }
    }

    fun getAppVersion(): LiveData<ViewDataBean<ResultBean<String>>> {
        if (appVersion == null) {
            appVersion = Transformations.switchMap(appVersionRequests, AppVersionFetcher)
        }
        return appVersion!!
    }

    // Posted without the auth check the other requests go through.
    fun fetchAppVersion(map: HashMap<String, String>, fresh: Boolean) {
        // Even with an empty map this is posted, and only the fresh flag decides whether
        // AppVersionFetcher calls the repository.
        appVersionRequests.setValue(FreshBean(map, fresh))
    }

    // Fetchers only hit the repository for requests marked fresh.
    internal object GroupGoodsFetcher : Function<FreshBean, LiveData<ViewDataBean<ResultBean<GroupGoodBean>>>> {
        override fun apply(source: FreshBean): LiveData<ViewDataBean<ResultBean<GroupGoodBean>>>? {
            // The map goes to the repository as given; the FreshBean adds only the flag checked
            // here.
            return if (source.isFresh) ShopRepository.getInstance()
                    .getGroupGoods(source.map) else null
        }
    }

    internal object HomeNewPageFetcher : Function<FreshBean, LiveData<ViewDataBean<ResultBean<HomeNewPageBean>>>> {
        override fun apply(source: FreshBean): LiveData<ViewDataBean<ResultBean<HomeNewPageBean>>>? {
            return if (source.isFresh) ShopRepository.getInstance()
                    .getHomePageNew(source.map) else null
        }
    }

    /**
     * Backs getAppVersion() with the repository's app version.
     */
    internal object AppVersionFetcher : Function<FreshBean, LiveData<ViewDataBean<ResultBean<String>>>> {
        override fun apply(source: FreshBean):
                LiveData<ViewDataBean<ResultBean<String>>>?
        {
            return if (source.isFresh) {
                ShopRepository.getInstance().getAppVersion(source.map)
            } else {
                null
            }        }
    }

    internal object EarnDataFetcher : Function<FreshBean, LiveData<ViewDataBean<ResultBean<EarnDataBean>>>> {
        override fun apply(source: FreshBean): LiveData<ViewDataBean<ResultBean<EarnDataBean>>>? {
            return if (source.isFresh) ShopRepository.getInstance()
                    .getEarnData(source.map) else null
        }
    }

    internal object OptionalGoodsFetcher :
            Function<FreshBean, LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>> {
        override fun apply(source: FreshBean):
                LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>? {
            return if (source.isFresh) ShopRepository.getInstance()
                    .getOptionalGoods(source.map) else null
        }
    }

    internal object SecondOptionalGoodsFetcher :
            Function<FreshBean, LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>> {
        /**
         * Unlike the other fetchers the parameter is nullable, and the !! turns a null request
         * into a NullPointerException. fetchOptionalGoodsB always builds a FreshBean, so it never
         * sets null.
         */
        override fun apply(source: FreshBean?):
                LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>? {
            return if (source!!.isFresh) ShopRepository.getInstance()
                    .getOptionalGoodsWithCoupon(source.map) else null
        }
    }

    internal object TaokoulingFetcher : Function<FreshBean, LiveData<ViewDataBean<ResultBean<TaokoulingBean>>>> {
        override fun apply(source: FreshBean): LiveData<ViewDataBean<ResultBean<TaokoulingBean>>>? {
            return if (source.isFresh)
                ShopRepository.getInstance().getTaokouling(source.map) else null
        }
    }
}
