package com.health.luna.business.posts.model

enum class ViolationType(var type: Int) {
    Crime(1),    // 触犯法律
    Coarse(2),    // 内容粗俗
    Enmity(3),    // 敌对行为
    Fraud(4),    // 垃圾欺诈
    /**
     * The code is negative so it never collides with the reportable codes 1 to 4.
     */
    Hidden(-1),    // 隐藏（仅作本地标识）
}
