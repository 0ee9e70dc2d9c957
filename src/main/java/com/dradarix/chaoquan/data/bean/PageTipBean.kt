/*
 * Serializable holder of a tip text and two integers, all set at construction.
 */
package com.dradarix.chaoquan.data.bean

import java.io.Serializable

class PageTipBean(var tip: String,var src:Int,var status:Int) : Serializable
