package com.dradarix.chaoquan.data.bean

import unnamed.LoadStatus

/**
 * Pairs a LoadStatus with optional data; the factories fill error only for LoadStatus.Error.
 */
class ViewDataBean<T>(val status: LoadStatus, val data: T?, val error: ErrorBean?) {
    companion object {
        fun <T> content(t: T?): ViewDataBean<T> {
            return ViewDataBean(LoadStatus.Content, t, null)
        }

        /**
         * Keeps any data already shown alongside the error, so the view can still display it.
         */
        fun <T> error(t: T?, error: ErrorBean): ViewDataBean<T> {
            return ViewDataBean(LoadStatus.Error, t, error)
        }

        fun <T> error(error: ErrorBean): ViewDataBean<T> {
            return error(null, error)
        }

        fun <T> empty(t: T?): ViewDataBean<T> {
            return ViewDataBean(LoadStatus.Empty, t, null)
        }

        fun <T> empty(): ViewDataBean<T> {
            return empty(null)
        }

        fun <T> loading(t: T?): ViewDataBean<T> {
            return ViewDataBean(LoadStatus.Loading, t, null)
        }

        fun <T> loading(): ViewDataBean<T> {
            return loading(null)
        }
    }
}
