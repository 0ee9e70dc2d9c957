/*
 * Holds life-page home data: top and below BannerBean lists, a classify list of ClassifyBean, and
 * top and bottom Banner image holders.
 */
package com.dradarix.chaoquan.data.bean

import java.io.Serializable

class LifeHomePageBean : Serializable {

    class BannerBean {
        var accountId = ""
        var id        = ""
        var value     = ""
    }

    class ClassifyBean: Serializable {
        var createTime = ""
        var id         = ""
        var parentId   = ""
        var name       = ""
        var picUrl     = ""
        var sort       = ""
    }

    /**
     * Copies the elements of the given list into its own mutable classify list. Later adds to or
     * removals from the source list therefore do not show up here.
     */
    class ClassifyListBean(list: List<ClassifyBean>) : Serializable {
        var classify = mutableListOf<ClassifyBean>()

        init {
            classify.addAll(list)
        }
    }

    var belowBanner  = mutableListOf<BannerBean>()

    var classify     = mutableListOf<ClassifyBean>()

    var topBanner    = mutableListOf<BannerBean>()

    var bannerTop = Banner()

    var bannerBot = Banner()

    class Banner {
        var images = mutableListOf<String>()
    }

}
