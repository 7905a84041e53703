/*
 * Wraps the non-null list of article categories for one response.
 */
package com.health.luna.network.entity.resp

data class ArticleCategoriesResp(val categories: List<ArticleCategories>)
