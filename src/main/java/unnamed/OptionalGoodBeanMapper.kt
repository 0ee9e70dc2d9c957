/*
 * RxJava map step that hands a non-empty result_list.map_data to AppUtils.formatGoods and returns
 * the same response; a null data or list throws NullPointerException at the !!.
 */
package unnamed

import com.dradarix.chaoquan.data.bean.OptionalGoodBean
import com.dradarix.chaoquan.data.bean.ResultBean
import io.reactivex.functions.Function

object OptionalGoodBeanMapper : Function<ResultBean<OptionalGoodBean>, ResultBean<OptionalGoodBean>> {
    override fun apply(t: ResultBean<OptionalGoodBean>): ResultBean<OptionalGoodBean> {
        return mapOptionalGoods(t)
    }

    private fun mapOptionalGoods(it: ResultBean<OptionalGoodBean>): ResultBean<OptionalGoodBean> {
        if (it.data?.list!!.result_list.map_data.isNotEmpty()) {
            AppUtils.formatGoods(it.data?.list!!.result_list.map_data)
        }
        return it
    }
}
