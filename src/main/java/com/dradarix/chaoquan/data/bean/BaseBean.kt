/*
 * Base response holder with a message and a numeric code.
 */
package com.dradarix.chaoquan.data.bean

import com.google.gson.annotations.SerializedName

open  class BaseBean{
    var message=""
    /**
     * Gson fills code from the JSON key status; otherwise it stays -1.
     */
    @SerializedName("status")
    var code=-1
    constructor()
    constructor(message: String, code: Int) {
        this.message = message
        this.code = code
    }
}
