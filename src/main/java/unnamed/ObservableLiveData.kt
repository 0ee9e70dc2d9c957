/*
 * Adapts one RxJava Observable to a LiveData of ViewDataBean states. The subscription opens in
 * onActive and is held in disposable, and finished records that a value or error arrived. Together
 * the two fields stop a second subscription while one runs or after one has delivered.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.dradarix.chaoquan.data.bean.ErrorBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException

/**
 * Runs the request while someone observes: Loading on subscribe, then Content with the result,
 * Empty when it completes without one, or Error. Going inactive disposes a request still running;
 * it starts again on the next observer, while a finished one keeps its last state.
 */
class ObservableLiveData<T>(private val observable: Observable<T>) : LiveData<ViewDataBean<T>>() {
    private var disposable: Disposable? = null
    private var finished = false

    override fun onActive() {
        // A non-null disposable means a subscription is open, and finished means one has already
        // delivered.
        if (finished || disposable != null) return
        observable.subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
                postValue(ViewDataBean.loading())
            }

            override fun onNext(t: T) {
                // Setting finished here is what makes onComplete skip Empty; any later values
                // still post Content.
                finished = true
                postValue(ViewDataBean.content(t))
            }

            override fun onError(e: Throwable) {
                finished = true
                postValue(ViewDataBean.error(toErrorBean(e)))
            }

            override fun onComplete() {
                if (!finished) postValue(ViewDataBean.empty())
                finished = true
            }
        })
    }

    override fun onInactive() {
        disposable?.dispose()
        // Cleared so that the next onActive may subscribe again, unless finished is set.
        disposable = null
    }

    /**
     * The app's exceptions carry the server's code and message. Other IO failures (timeout, no
     * route) read "没有网络" and anything else its class and message, the two texts
     * BaseActivity.buildPageTip turns into its network and format tips.
     */
    private fun toErrorBean(e: Throwable): ErrorBean = when (e) {
        is ApiException -> ErrorBean(e.errorMessage, e.code)
        is IOException -> ErrorBean("没有网络", -1)
        else -> ErrorBean(e.toString(), -1)
    }
}
