/*
 * Has the same fields as HomeReq but no article id filter; only goal is required.
 */
package com.health.luna.network.entity.req

data class PersonalizedTipsReq(
    val mood: List<Int>? = null,
    val symptom: List<Int>? = null,
    val period: Int? = null,
    val goal: Int,
)
