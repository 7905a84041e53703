/*
 * Response pairing a token with a replaceable list of NewsInfo items.
 */
package com.health.luna.network.news.entity

import json.JsonFieldName

data class NewsInfoListResp(@JsonFieldName("token")
                            val token: String , @JsonFieldName("list")
                            var list:ArrayList<NewsInfo>)
