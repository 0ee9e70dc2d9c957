/*
 * data starts as null, so callers must check it before use.
 */
package com.dradarix.chaoquan.data.bean

/** The backend's envelope: message and code (JSON "status") from BaseBean, and the data. */
class ResultBean<T> : BaseBean() {
    var data: T? = null
}
