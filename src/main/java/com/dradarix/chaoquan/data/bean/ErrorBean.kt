/*
 * Passes a message and code straight to BaseBean, adding nothing.
 */
package com.dradarix.chaoquan.data.bean

class ErrorBean(message: String, code: Int) : BaseBean(
    message, code
) {
}
