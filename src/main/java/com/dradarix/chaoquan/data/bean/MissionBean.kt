/*
 * Holds a title and content, both required at construction.
 */
package com.dradarix.chaoquan.data.bean

class MissionBean(
        var title: String,  // 任务名称
        var content: String // 任务内容
)
