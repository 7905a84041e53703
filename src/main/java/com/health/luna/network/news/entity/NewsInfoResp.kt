package com.health.luna.network.news.entity

import u5.b_2

/**
 * The property name differs from its serialized key, news_info.
 */
data class NewsInfoResp(@b_2("news_info")
                        val newsInfo: NewsInfo)
