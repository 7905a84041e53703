/*
 * Holds one page of recipes plus the number of the page to request next.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName
import java.util.ArrayList

data class RecipeResp(
    @JsonFieldName("list")
    var recipeList: ArrayList<Recipe>,
    @JsonFieldName("next_page_no")
    var nextPageNo: Int
)
