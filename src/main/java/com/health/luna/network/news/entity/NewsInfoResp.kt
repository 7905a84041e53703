/*
 * Response wrapping one NewsInfo read from the news_info JSON field.
 */
package com.health.luna.network.news.entity

import json.JsonFieldName

data class NewsInfoResp(@JsonFieldName("news_info")
                        val newsInfo: NewsInfo)
