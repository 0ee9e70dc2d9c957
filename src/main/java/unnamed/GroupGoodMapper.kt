/*
 * Used as an RxJava map step: when the response's uatm_tbk_item list is non-empty, it is passed to
 * AppUtils.parseGoodsList, and the same response object is returned.
 */
package unnamed

import com.dradarix.chaoquan.data.bean.GroupGoodBean
import com.dradarix.chaoquan.data.bean.ResultBean
import io.reactivex.functions.Function

object GroupGoodMapper : Function<ResultBean<GroupGoodBean>, ResultBean<GroupGoodBean>> {
    override fun apply(t: ResultBean<GroupGoodBean>): ResultBean<GroupGoodBean> {
        return mapGroupGoods(t)
    }

    private fun mapGroupGoods(it: ResultBean<GroupGoodBean>): ResultBean<GroupGoodBean> {
        // A null data or list throws NullPointerException at the !! before the emptiness check.
        if (it.data?.list!!.results.uatm_tbk_item.isNotEmpty()) {
            AppUtils.parseGoodsList(it.data?.list!!.results.uatm_tbk_item)
        }
        return it
    }
}
