/*
 * Wraps an RxJava Observable in ObservableLiveData so that callers receive LiveData of
 * ViewDataBean<T>.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.dradarix.chaoquan.data.bean.ViewDataBean
import io.reactivex.Observable

/**
 * 将 Observable 请求转换为 LiveData<ViewDataBean<T>>
 */
object LiveDataConverter {

    fun <T> toLiveData(observable: Observable<T>): LiveData<ViewDataBean<T>> =
        ObservableLiveData(observable)
}
