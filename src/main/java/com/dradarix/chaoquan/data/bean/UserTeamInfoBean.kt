/*
 * A data holder wrapping one ListBean, which starts non-null; allteam is an Int while direct and
 * indirect are kept as strings.
 */
package com.dradarix.chaoquan.data.bean

class UserTeamInfoBean{
    var list: ListBean = ListBean()

    class ListBean {
        var allteam: Int = 0
        var id: String = ""
        var merchname: String = ""
        var headimgurl: String = ""
        var direct: String = ""
        var indirect: String = ""

    }
}
