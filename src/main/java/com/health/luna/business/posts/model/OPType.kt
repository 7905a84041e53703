/*
 * Operation flag as an integer code: Cancel is 0 and Setting is 1.
 */
package com.health.luna.business.posts.model

enum class OPType(var type: Int) {
    Cancel(0),    // 取消操作
    Setting(1),    // 设置
}
