/*
 * Wraps a single required integer type, with no default value.
 */
package com.health.luna.network.entity.req

data class SleepArticleListReq(val type: Int)
