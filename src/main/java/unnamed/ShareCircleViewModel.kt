/*
 * Lets callers request three kinds of data. Each request method pushes a FreshBean into its
 * trigger, and the matching getter's switchMap turns that bean into a repository LiveData of
 * ViewDataBean states. A new trigger value switches observers to the new request's LiveData and
 * drops the old one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dradarix.chaoquan.data.bean.FreshBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.ShareCircleBean
import com.dradarix.chaoquan.data.bean.TaokoulingBean
import com.dradarix.chaoquan.data.bean.ViewDataBean

/**
 * Three independent request channels, each made of a trigger LiveData and a lazily built switchMap
 * result.
 */
class ShareCircleViewModel :RequestValidator(){
    /**
     * Null until the matching getter first runs; after that, each getter keeps returning the same
     * instance.
     */
    private var taokoulingLiveData: LiveData<ViewDataBean<ResultBean<TaokoulingBean>>>? = null
    private var shareCircleLiveData: LiveData<ViewDataBean<ResultBean<ShareCircleBean>>>? = null
    private var shareArticleLiveData: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    /**
     * The triggers exist from construction, so requests may come before any getter is called.
     */
    private val taokoulingTrigger = MutableLiveData<FreshBean>()
    private val shareCircleTrigger = MutableLiveData<FreshBean>()
    private val shareArticleTrigger = MutableLiveData<FreshBean>()

    fun getTaokoulingLiveData(): LiveData<ViewDataBean<ResultBean<TaokoulingBean>>> {
        if (taokoulingLiveData == null) {
            // Built on first access only. The trigger keeps its last value, so a request made
            // before observation still loads once observed.
            taokoulingLiveData = Transformations.switchMap(taokoulingTrigger) { input ->
                if (input.isFresh) ShopRepository.getInstance().getTaokouling(input.map) else null
            }
        }
        // The !! cannot fail, because the field was set just above after a null check in this same
        // call.
        return taokoulingLiveData!!
    }

    fun requestTaokouling(map: HashMap<String, String>, isFresh: Boolean) {
        // Requests with an empty token or userId are dropped silently, and observers receive no
        // state for them.
        if (!isAuthEmpty(map)) {
            // The value setter must run on the main thread.
            taokoulingTrigger.value = FreshBean(map, isFresh)
        }
    }

    fun getShareCircleLiveData(): LiveData<ViewDataBean<ResultBean<ShareCircleBean>>> {
        if (shareCircleLiveData == null) {
            // As in the other two channels, when isFresh is false the function returns null.
            // switchMap then detaches the current source, so observers keep the last state and
            // receive nothing further from that request.
            shareCircleLiveData = Transformations.switchMap(shareCircleTrigger) { input ->
                if (input.isFresh) ShopRepository.getInstance().getShareCircles(input.map) else null
            }
        }
        return shareCircleLiveData!!
    }

    fun requestShareCircle(map: HashMap<String, String>, isFresh: Boolean) {
        if (!isAuthEmpty(map)) {
            shareCircleTrigger.value = FreshBean(map, isFresh)
        }
    }

    fun getShareArticleLiveData(): LiveData<ViewDataBean<ResultBean<Any>>> {
        if (shareArticleLiveData == null) {
            shareArticleLiveData = Transformations.switchMap(shareArticleTrigger) { input ->
                if (input.isFresh) ShopRepository.getInstance().shareArticle(input.map) else null
            }
        }
        return shareArticleLiveData!!
    }

    fun requestShareArticle(map: HashMap<String, String>, isFresh: Boolean) {
        if (!isAuthEmpty(map)) {
            shareArticleTrigger.value = FreshBean(map, isFresh)
        }
    }
}
