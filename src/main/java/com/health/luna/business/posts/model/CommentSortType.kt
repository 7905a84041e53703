/*
 * Comment sort orders, each with an integer code: Newest is 1, Hottest is 2.
 */
package com.health.luna.business.posts.model

enum class CommentSortType(var type: Int) {
    Newest(1),    // 最新
    Hottest(2),    // 最热
}
