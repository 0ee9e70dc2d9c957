/*
 * Holds home-screen data in the same pattern: a ListBean of goodsLibrary, picture and category
 * lists, top and bottom Banner holders, a types list of TypeBean pairs, part lists, and single
 * selectedGoods and todayCheap entries. All properties default to empty or newly built values.
 */
package com.dradarix.chaoquan.data.bean

class HomePageBean {

    var list = ListBean()

    class ListBean {

        var goodsLibrary = mutableListOf<HomePageBean.GoodsLibraryBean>()

        var picture = mutableListOf<PictureBean>()

        var category = mutableListOf<PictureBean>()

    }

    var bannerTop = Banner()

    var bannerBot = Banner()

    var types = arrayListOf<TypeBean>()

    /**
     * Pairs a required top picture with an optional bottom one; botType is null when there is no
     * second entry.
     */
    class TypeBean(var topType: PictureBean,
                   var botType: PictureBean?)

    class Banner {
        var images = mutableListOf<String>()
    }


    var part2 = arrayListOf<PictureBean>()

    class PictureBean {
        var isopen     = ""
        var cate       = ""
        var id         = ""
        var name       = ""
        var link       = ""
        var thumb      = ""
        var type       = ""
        var rebate     = ""
        var bgcolor    = ""
        var favoriteid = ""
        var bannername = ""
    }


    class GoodsLibraryBean {
        var cate       = ""
        var thumb      = ""
        var id         = ""
        var goods      = GroupGoodBean.ListBean()
        var favoriteid = ""
        var bannername = ""
        /**
         * Starts as true on every new GoodsLibraryBean.
         */
        var first      = true
    }

    var part4 = arrayListOf<PictureBean>()

    var part5 = arrayListOf<PictureBean>()

    var selectedGoods = GoodsLibraryBean()

    var todayCheap = PictureBean()

}
