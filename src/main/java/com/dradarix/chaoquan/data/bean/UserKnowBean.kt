/*
 * Pairs a type with title and content, all mutable Int values.
 */
package com.dradarix.chaoquan.data.bean

class UserKnowBean constructor(var type: Int, var title: Int, var content: Int)
