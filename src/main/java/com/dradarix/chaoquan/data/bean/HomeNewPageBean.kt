/*
 * Holds home-screen data as mutable beans: a nested ListBean with banner, category and liarbry
 * lists, top and bottom Banner image holders, picture lists and the part fields. Every property
 * starts non-null, as an empty list, an empty string or a freshly built object, so code reading a
 * partly filled instance gets empty values rather than nulls.
 */
package com.dradarix.chaoquan.data.bean

class HomeNewPageBean {

    var list = ListBean()

    class ListBean {

        var banner = mutableListOf<PictureBean>()

        var category = mutableListOf<PictureBean>()

        var liarbry = mutableListOf<GoodsLibraryBean>()
    }

    var bannerTop = Banner()

    var bannerBot = Banner()

    var bannerTopData = arrayListOf<PictureBean>()

    var bannerBotData = arrayListOf<PictureBean>()

    /**
     * botType is nullable, so a TypeBean can carry a top picture with no bottom one.
     */
    class TypeBean(var topType: PictureBean,
                   var botType: PictureBean?)

    class Banner {
        var images = mutableListOf<String>()
    }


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
        var isPersonal = false
        /**
         * Each inner list holds one set of TaobaoGoodBean items, so goodList is a list of such
         * sets.
         */
        var goodList   = mutableListOf<MutableList<TaobaoGoodBean>>()
    }

    var part10 = GoodsLibraryBean()

    var part20 = GoodsLibraryBean()

    var part2 = arrayListOf<PictureBean>()

    var part30 = arrayListOf<PictureBean>()

    var part40 = PictureBean()


}
