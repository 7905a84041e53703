package com.health.luna.network.news.entity

import u5.b_2

/**
 * list is a var, so it can be replaced after parsing.
 */
data class NewsInfoListResp(@b_2("token")
                            val token: String , @b_2("list")
                            var list:ArrayList<NewsInfo>)
