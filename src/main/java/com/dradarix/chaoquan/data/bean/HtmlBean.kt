/*
 * Wraps one HTML string, which is empty when none is passed.
 */
package com.dradarix.chaoquan.data.bean

class HtmlBean(var html: String = "")
