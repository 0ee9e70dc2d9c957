/*
 * Serves primary and secondary sort results from ShopRepository, each through its own request
 * holder. fetchPrimarySorts and fetchSecondarySorts post a FreshBean when the map passes the
 * isAuthEmpty check. The primarySorts and secondarySorts properties lazily switchMap that holder
 * through a fetcher that queries the repository only for fresh requests. Reading a property again
 * returns the cached stream.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.arch.core.util.Function
import com.dradarix.chaoquan.data.bean.FreshBean
import com.dradarix.chaoquan.data.bean.PrimarySortBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.SecondarySortBean
import com.dradarix.chaoquan.data.bean.ViewDataBean

class SortViewModel : RequestValidator() {
    private var primarySortData: LiveData<ViewDataBean<ResultBean<PrimarySortBean>>>? = null
    private var secondarySortData: LiveData<ViewDataBean<ResultBean<SecondarySortBean>>>? = null
    private val primarySortRequests = MutableLiveData<FreshBean>()
    private val secondarySortRequests = MutableLiveData<FreshBean>()

    // Each result stream is created lazily and reloads whenever a new request is posted.
    val primarySorts: LiveData<ViewDataBean<ResultBean<PrimarySortBean>>> get() {
        // A property getter runs on every read, so this null check is what keeps later reads on
        // the first stream.
        if (primarySortData == null) {
            // A non-fresh request makes the fetcher return null, so the stream stops following the
            // repository and keeps its last value.
            primarySortData = Transformations.switchMap(primarySortRequests, PrimarySortFetcher)
        }
        return primarySortData!!
    }

    /**
     * When isAuthEmpty(map) is true nothing is posted, so primarySorts does not reload.
     */
    fun fetchPrimarySorts(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            // setValue must run on the main thread. The holder keeps this FreshBean for a stream
            // that is built later.
            primarySortRequests.setValue(FreshBean(map, fresh))
        }
    }

    val secondarySorts: LiveData<ViewDataBean<ResultBean<SecondarySortBean>>> get() {
        if (secondarySortData == null) {
            secondarySortData =
                    Transformations.switchMap(secondarySortRequests, SecondarySortFetcher)
        }
        return secondarySortData!!
    }

    /**
     * When isAuthEmpty(map) is true nothing is posted, so secondarySorts does not reload.
     */
    fun fetchSecondarySorts(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            secondarySortRequests.setValue(FreshBean(map, fresh))
        }
    }

    // Fetchers only hit the repository for requests marked fresh.
    internal object PrimarySortFetcher :
            Function<FreshBean, LiveData<ViewDataBean<ResultBean<PrimarySortBean>>>> {
        override fun apply(source: FreshBean): LiveData<ViewDataBean<ResultBean<PrimarySortBean>>>? {
            return if (source.isFresh) ShopRepository.getInstance()
                    .getPrimarySorts(source.map) else null
        }
    }

    internal object SecondarySortFetcher :
            Function<FreshBean, LiveData<ViewDataBean<ResultBean<SecondarySortBean>>>> {
        override fun apply(source: FreshBean):
                LiveData<ViewDataBean<ResultBean<SecondarySortBean>>>? {
            // secondarySorts alone reaches getSecondarySorts; the two sort streams never share a
            // request.
            return if (source.isFresh) ShopRepository.getInstance()
                    .getSecondarySorts(source.map) else null
        }
    }
}
