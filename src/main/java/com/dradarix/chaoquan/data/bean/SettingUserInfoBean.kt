/*
 * Wraps one user profile in a field named list, which holds a single object.
 */
package com.dradarix.chaoquan.data.bean

class SettingUserInfoBean {

    var list:ListBean = ListBean()

    class ListBean {
        var id:String = ""
        var merchname:String = ""
        var headimgurl:String = ""
        var mobile:String = ""
        var alipay:String = ""
    }
}
