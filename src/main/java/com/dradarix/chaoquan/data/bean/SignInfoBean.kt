/*
 * Sign-in state: streak length, last sign-in day, coupon credit and other users.
 */
package com.dradarix.chaoquan.data.bean

class SignInfoBean {
    var continuousDay: Int = 0
    /**
     * Nullable, unlike the other fields here.
     */
    var lastSignInDay: String? = ""
    var couponForce: String = ""
    var users: List<UsersBean> = arrayListOf()

    class UsersBean {
        var couponForce: String = ""
        var headimgurl: String = ""
        var nickName: String = ""
    }
}
