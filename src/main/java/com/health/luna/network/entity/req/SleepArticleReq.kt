/*
 * Wraps one required integer id, the only value that data-class equality compares.
 */
package com.health.luna.network.entity.req

data class SleepArticleReq(val id: Int)
