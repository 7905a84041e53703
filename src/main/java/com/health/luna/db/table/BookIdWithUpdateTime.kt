package com.health.luna.db.table

// 只包含 id 和更新时间的轻量结果类
data class BookIdWithUpdateTime(
    val bookId: Long,
    val latestUpdateTime: Long
)
