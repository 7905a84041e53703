/*
 * Block codes: BLACK is 1, and R_BLACK, which cancels a block, is 0.
 */
package com.health.luna.business.posts.model

enum class UGCBlackType(val type: Int) {
    BLACK(1), // 拉黑
    R_BLACK(0) // 取消拉黑
}
