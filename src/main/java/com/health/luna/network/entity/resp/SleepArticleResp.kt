/*
 * Wraps a single sleep article read from a response's guide field.
 */
package com.health.luna.network.entity.resp

data class SleepArticleResp(
    val guide: SleepArticles,
)
