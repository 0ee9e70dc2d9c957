/*
 * Wraps one serializable record of account fields, each an empty string by default.
 */
package com.dradarix.chaoquan.data.bean

import java.io.Serializable

class AlipayInfoBean {
    var list = ListBean()

    class ListBean : Serializable {
        var id = ""
        var alipay = ""
        var qcredit1 = ""
        var realname = ""
        companion object{
            /**
             * Fixes the serialized version of the inner record.
             */
            private const val serialVersionUID=-984381421651934647L;
        }
    }
}
