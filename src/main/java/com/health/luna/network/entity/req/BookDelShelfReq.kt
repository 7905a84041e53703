/*
 * Request data holding a required list of book ids, tagged with the field name book_list.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

class BookDelShelfReq(
    @JsonFieldName("book_list")
    val bookIdList: List<Long>
)
