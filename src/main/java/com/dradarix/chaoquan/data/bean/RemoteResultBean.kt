package com.dradarix.chaoquan.data.bean

/**
 * 请求服务器返回结果，Json数据格式：{"code":1,"msg":"","data":[]}
 */
class RemoteResultBean<T>(var msg: String = "", var code: Int = -1, var data: T? = null)
