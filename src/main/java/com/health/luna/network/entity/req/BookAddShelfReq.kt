/*
 * Request data holding one required book id, tagged with the field name book_id.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

class BookAddShelfReq(
    @JsonFieldName("book_id")
    val bookId: Long
)
