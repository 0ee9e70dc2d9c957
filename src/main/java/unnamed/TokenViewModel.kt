/*
 * Runs three account requests, mobile login, mobile binding and sending Weixin info, each as a
 * stream over its own request holder. A fetch method posts a FreshBean only when isAuthEmpty(map)
 * is false. The getter lazily switchMaps that holder through a fetcher that calls ShopRepository
 * only for fresh requests. Login and binding both yield TokenBean results, while the Weixin stream
 * is typed ResultBean<Any>.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.arch.core.util.Function
import com.dradarix.chaoquan.data.bean.FreshBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.TokenBean
import com.dradarix.chaoquan.data.bean.ViewDataBean

class TokenViewModel : RequestValidator() {
    /**
     * Each is null until its getter first runs, then holds that single stream.
     */
    private var tokenData: LiveData<ViewDataBean<ResultBean<TokenBean>>>? = null
    private var bindMobileData: LiveData<ViewDataBean<ResultBean<TokenBean>>>? = null
    private var sendWeixinInfoData: LiveData<ViewDataBean<ResultBean<Any>>>? = null
    /**
     * Holders keep their last FreshBean, so a request set before the getter is first read still
     * arrives once the stream is observed.
     */
    private val tokenRequests = MutableLiveData<FreshBean>()
    private val bindMobileRequests = MutableLiveData<FreshBean>()
    private val sendWeixinInfoRequests = MutableLiveData<FreshBean>()

    // Each result stream is created lazily and reloads whenever a new request is posted.
    fun getToken(): LiveData<ViewDataBean<ResultBean<TokenBean>>> {
        if (tokenData == null) {
            // A fresh request makes TokenFetcher call loginByMobile; a non-fresh one leaves the
            // stream on its last value.
            tokenData = Transformations.switchMap(tokenRequests, TokenFetcher)
        }
        return tokenData!!
    }

    fun fetchToken(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            // setValue must be called on the main thread and dispatches right away to active
            // observers.
            tokenRequests.setValue(FreshBean(map, fresh))
        }
    }

    /**
     * This stream reads bindMobileRequests, the same holder that fetchBindMobile posts to.
     */
    fun getBindMobile(): LiveData<ViewDataBean<ResultBean<TokenBean>>> {
        if (bindMobileData == null) {
            // Login and binding share a result type but have separate holders, so a bind request
            // never changes getToken's stream.
            bindMobileData =
                    Transformations.switchMap(bindMobileRequests, BindMobileFetcher)
        }
        return bindMobileData!!
    }

    fun fetchBindMobile(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            bindMobileRequests.setValue(FreshBean(map, fresh))
        }
    }

    /**
     * This stream reads sendWeixinInfoRequests, the same holder that fetchSendWeixinInfo posts to.
     */
    fun getSendWeixinInfo(): LiveData<ViewDataBean<ResultBean<Any>>> {
        if (sendWeixinInfoData == null) {
            sendWeixinInfoData = Transformations.switchMap(sendWeixinInfoRequests, SendWeixinInfoFetcher)
        }
        return sendWeixinInfoData!!
    }

    fun fetchSendWeixinInfo(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            // When isAuthEmpty(map) is true nothing is set, and getSendWeixinInfo keeps its last
            // value.
            sendWeixinInfoRequests.setValue(FreshBean(map, fresh))
        }
    }

    // Fetchers only hit the repository for requests marked fresh.
    internal object BindMobileFetcher :
            Function<FreshBean, LiveData<ViewDataBean<ResultBean<TokenBean>>>> {
        override fun apply(source: FreshBean):
                LiveData<ViewDataBean<ResultBean<TokenBean>>>?
        {
            return if (source.isFresh) {
                // Only requests with fresh true reach bindMobile.
                ShopRepository.getInstance().bindMobile(source.map)
            } else {
                null
            }        }
    }

    internal object TokenFetcher : Function<FreshBean, LiveData<ViewDataBean<ResultBean<TokenBean>>>> {
        override fun apply(source: FreshBean): LiveData<ViewDataBean<ResultBean<TokenBean>>>? {
            // Only requests with fresh true reach loginByMobile.
            return if (source.isFresh) ShopRepository.getInstance()
                    .loginByMobile(source.map) else null
        }
    }

    internal object SendWeixinInfoFetcher :
            Function<FreshBean, LiveData<ViewDataBean<ResultBean<Any>>>> {
        override fun apply(source: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            // Only requests with fresh true reach sendWeixinInfo.
            return if (source.isFresh) ShopRepository.getInstance()
                    .sendWeixinInfo(source.map) else null
        }
    }
}
