/*
 * Response whose JSON "contents" array is decoded into a list of product goods.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class QueryPayGoodsResp(
    @JsonFieldName("contents")
    val goods: ArrayList<ProductGoods>
)
