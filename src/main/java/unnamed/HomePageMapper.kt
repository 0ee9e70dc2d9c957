/*
 * Rearranges a home-page response in place as an RxJava map step, then returns the same object. A
 * pass over list.banner splits entries by cate into top and bottom banners, each kept as URL
 * strings plus an index-aligned list of source beans. A pass over list.category fills part2,
 * part30 and part40. A pass over list.liarbry hands every entry's goods to AppUtils.parseGoodsList
 * and picks part10 and part20.
 */
package unnamed

import com.dradarix.chaoquan.data.bean.HomeNewPageBean
import com.dradarix.chaoquan.data.bean.ResultBean
import io.reactivex.functions.Function

object HomePageMapper : Function<ResultBean<HomeNewPageBean>, ResultBean<HomeNewPageBean>> {
    override fun apply(t: ResultBean<HomeNewPageBean>): ResultBean<HomeNewPageBean> {
        return mapHomePage(t)
    }
    private fun mapHomePage(it:ResultBean<HomeNewPageBean>):ResultBean<HomeNewPageBean>{
        val topBanner= mutableListOf<String>()
        val botBanner= mutableListOf<String>()
        val topBannerData= arrayListOf<HomeNewPageBean.PictureBean>()
        val botBannerData= arrayListOf<HomeNewPageBean.PictureBean>()
        // data!! throws NullPointerException when data is null; banner entries with any other cate
        // are skipped.
        for (bean in it.data!!.list.banner) {
            when(bean.cate){
                "1"->{
                    // The URL and its bean are added together, so position n in both lists is the
                    // same banner.
                    topBanner.add("http://media.shop.example/"+bean.thumb)
                    topBannerData.add(bean)
                }
                "3"->{
                    botBanner.add("http://media.shop.example/"+bean.thumb)
                    botBannerData.add(bean)
                }
            }
        }
        val homePage2= arrayListOf<HomeNewPageBean.PictureBean>()
        val homePage30= arrayListOf<HomeNewPageBean.PictureBean>()
        var homePage40:HomeNewPageBean.PictureBean?=null
        for (bean in it.data!!.list.category) {
            when(bean.cate){
                "2"->{
                    homePage2.add(bean)
                }
                "30"->{
                    homePage30.add(bean)
                }
                "40"->{
                    // A single slot, so if several entries share this cate the last one wins;
                    // part10 and part20 below work the same way.
                    homePage40=bean
                }
            }
        }
        var homePage10: HomeNewPageBean.GoodsLibraryBean?=null
        var homePage20: HomeNewPageBean.GoodsLibraryBean?=null
        for (bean in it.data!!.list.liarbry) {
            // Runs for every library entry, whatever its cate, before the cate is matched.
            AppUtils.parseGoodsList(bean.goods.results.uatm_tbk_item)
            when(bean.cate){
                "10"->{
                    homePage10=bean
                }
                "20"->{
                    homePage20=bean
                }
            }
        }
        it.data?.bannerTop?.images=topBanner
        it.data?.bannerTopData=topBannerData
        it.data?.bannerBot?.images=botBanner
        it.data?.bannerBotData=botBannerData
        it.data?.part2=homePage2
        // split the goods into groups of six
        if (homePage10!=null) {
            homePage10.isPersonal = true
            // With 14 items, j = 2 gives chunks [0,6) and [6,12), and m = 2 adds a last chunk
            // [12,14); with 12 items m is 0 and no partial chunk is added.
            val i = homePage10.goods.results.uatm_tbk_item.size
            val j = i / 6
            val m = i % 6
            for (n in 0 until j) {
                homePage10.goodList.add(homePage10.goods.results.uatm_tbk_item.subList(n * 6, n * 6 + 6))
            }
            if (m != 0) {
                homePage10.goodList.add(homePage10.goods.results.uatm_tbk_item.subList(j * 6, m + j * 6))
            }
            it.data?.part10 = homePage10
        }
        // keep at most ten goods
        if (homePage20 != null) {
            if (homePage20.goods.results.uatm_tbk_item.size > 10) {
                // Clearing the subList removes items 10 onward from the list itself, so 25 items
                // leave the first 10.
                homePage20.goods.results.uatm_tbk_item.subList(10, homePage20.goods.results.uatm_tbk_item.size).clear()
            }
            it.data?.part20 = homePage20
        }
        // part2 and part30 are always replaced, even by empty lists, while part10, part20 and
        // part40 keep their earlier values when no entry matched.
        it.data?.part30=homePage30
        if (homePage40 != null) {
            it.data?.part40 = homePage40
        }
        return it
    }
}
