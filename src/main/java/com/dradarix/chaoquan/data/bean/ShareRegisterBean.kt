/*
 * Wraps one string result in a field named list.
 */
package com.dradarix.chaoquan.data.bean

class ShareRegisterBean {

    var list:String = ""
}
