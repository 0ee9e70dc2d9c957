/*
 * RxJava map step that hands a non-empty result_list.map_data to AppUtils.parseGoodsListForShare
 * and returns the same response; a null data or list throws NullPointerException at the !!.
 */
package unnamed

import com.dradarix.chaoquan.data.bean.OptionalGoodBean
import com.dradarix.chaoquan.data.bean.ResultBean
import io.reactivex.functions.Function

object OptionalGoodListMapper : Function<ResultBean<OptionalGoodBean>, ResultBean<OptionalGoodBean>> {
    override fun apply(t: ResultBean<OptionalGoodBean>): ResultBean<OptionalGoodBean> {
        return mapOptionalGoodsList(t)
    }

    private fun mapOptionalGoodsList(it: ResultBean<OptionalGoodBean>): ResultBean<OptionalGoodBean> {
        if (it.data?.list!!.result_list.map_data.isNotEmpty()) {
            AppUtils.parseGoodsListForShare(it.data?.list!!.result_list.map_data)
        }
        return it

    }
}
