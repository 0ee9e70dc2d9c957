/*
 * Holds a token and ids; sellerlevel starts at the string "0", the others empty.
 */
package com.dradarix.chaoquan.data.bean

class TokenBean {

    var token: String = ""
    var sellerlevel: String = "0"
    var id: String = ""
    var adzone: String = ""// 推广位
}
