/*
 * Pairs one article content string with its tag, read from JSON.
 */
package com.health.luna.network.entity.model

import json.JsonFieldName

data class ArticleContent(@JsonFieldName("content") var content: String,
                          @JsonFieldName("tag") var tag: String)
