/*
 * Wraps a page state, optional data and an optional error so that a view can draw loading,
 * content, empty or error from one object. The companion factories create every instance. The
 * overloads without data pass null on to the overloads that take data. Only the error factories
 * need an ErrorBean, and there it is non-null.
 */
package com.dradarix.chaoquan.data.bean

import unnamed.PageState

/**
 * Pairs a PageState with optional data; the factories fill error only for PageState.Error.
 */
class ViewDataBean<T>(val status: PageState, val data: T?, val error: ErrorBean?) {
    companion object {
        fun <T> content(t: T?): ViewDataBean<T> {
            return ViewDataBean(PageState.Content, t, null)
        }

        fun <T> error(t: T?, error: ErrorBean): ViewDataBean<T> {
            return ViewDataBean(PageState.Error, t, error)
        }

        fun <T> error(error: ErrorBean): ViewDataBean<T> {
            return error(null, error)
        }

        fun <T> empty(t: T?): ViewDataBean<T> {
            return ViewDataBean(PageState.Empty, t, null)
        }

        fun <T> empty(): ViewDataBean<T> {
            return empty(null)
        }

        fun <T> loading(t: T?): ViewDataBean<T> {
            return ViewDataBean(PageState.Loading, t, null)
        }

        fun <T> loading(): ViewDataBean<T> {
            return loading(null)
        }
    }
}
