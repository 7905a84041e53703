package com.health.luna.network.entity.req

/**
 * toString omits goal, but the generated equals and hashCode still compare it.
 */
data class TopicRecommendReq(
    val goal: Int? = null,
    val period: Int? = null,
    val mood: List<Int>? = null,
    val symptom: List<Int>? = null,
) {
    // Uses the "HomeReq" label and leaves out goal.
    override fun toString(): String =
        "HomeReq(mood=" + mood + ", symptom=" + symptom + ", period=" + period + ")"
}
