/*
 * Recipe request carrying only a page number, whose property name is already snake_case.
 */
package com.health.luna.network.entity.req

data class RecipeReq (
    val page_no: Int
)
