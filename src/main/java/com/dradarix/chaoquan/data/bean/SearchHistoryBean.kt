/*
 * Holds a list of past search terms, as plain strings.
 */
package com.dradarix.chaoquan.data.bean

class SearchHistoryBean(
        var list:List<String>
)
