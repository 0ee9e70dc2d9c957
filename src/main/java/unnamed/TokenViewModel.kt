package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.arch.core.util.Function
import com.dradarix.chaoquan.data.bean.FreshBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.TokenBean
import com.dradarix.chaoquan.data.bean.ViewDataBean

/**
 * Every getter builds its stream once from its own request holder, and each fetch posts to that
 * holder only when isAuthEmpty(map) is false.
 */
class TokenViewModel : RequestValidator() {
    private var tokenData: LiveData<ViewDataBean<ResultBean<TokenBean>>>? = null
    private var secondaryTokenData: LiveData<ViewDataBean<ResultBean<TokenBean>>>? = null
    private var plainResultData: LiveData<ViewDataBean<ResultBean<Any>>>? = null
    private val tokenRequests = MutableLiveData<FreshBean>()
    private val secondaryTokenRequests = MutableLiveData<FreshBean>()
    private val plainResultRequests = MutableLiveData<FreshBean>()
    private val secondaryRequests = MutableLiveData<FreshBean>()
    private val plainRequests = MutableLiveData<FreshBean>()

    // Each result stream is created lazily and reloads whenever a new request is posted.
    fun getToken(): LiveData<ViewDataBean<ResultBean<TokenBean>>> {
        if (tokenData == null) {
            tokenData = Transformations.switchMap(tokenRequests, TokenFetcher)
        }
        return tokenData!!
    }

    /**
     * A request with fresh false is posted but TokenFetcher returns null for it, so the repository
     * is not called.
     */
    fun fetchToken(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            tokenRequests.setValue(FreshBean(map, fresh))
        }
    }

    /**
     * This stream reads secondaryRequests, the same holder that fetchSecondaryToken posts to.
     */
    fun getSecondaryToken(): LiveData<ViewDataBean<ResultBean<TokenBean>>> {
        if (secondaryTokenData == null) {
            secondaryTokenData =
                    Transformations.switchMap(secondaryRequests, SecondaryTokenFetcher)
        }
        return secondaryTokenData!!
    }

    fun fetchSecondaryToken(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            secondaryRequests.setValue(FreshBean(map, fresh))
        }
    }

    /**
     * This stream reads plainRequests, the same holder that fetchPlainResult posts to.
     */
    fun getPlainResult(): LiveData<ViewDataBean<ResultBean<Any>>> {
        if (plainResultData == null) {
            plainResultData = Transformations.switchMap(plainRequests, PlainResultFetcher)
        }
        return plainResultData!!
    }

    fun fetchPlainResult(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            plainRequests.setValue(FreshBean(map, fresh))
        }
    }

    // Fetchers only hit the repository for requests marked fresh.
    internal object SecondaryTokenFetcher :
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

    internal object PlainResultFetcher :
            Function<FreshBean, LiveData<ViewDataBean<ResultBean<Any>>>> {
        override fun apply(source: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            // Only requests with fresh true reach sendWeixinInfo.
            return if (source.isFresh) ShopRepository.getInstance()
                    .sendWeixinInfo(source.map) else null
        }
    }
}
