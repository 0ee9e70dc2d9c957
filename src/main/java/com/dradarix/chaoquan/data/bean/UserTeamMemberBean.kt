/*
 * A flat data holder for one team member; every field starts as an empty string rather than null.
 */
package com.dradarix.chaoquan.data.bean

class UserTeamMemberBean {
    var id: String = ""
    var realname: String = ""
    var merchname: String = ""
    var headimgurl: String = ""
    var sellerlevel: String = ""
    var createtime: String = ""
    var mobile: String = ""
    var remark: String = ""
}
