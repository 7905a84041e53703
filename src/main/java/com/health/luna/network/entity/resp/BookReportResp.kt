/*
 * Holds one result string; the field carries no JsonFieldName annotation.
 */
package com.health.luna.network.entity.resp

class BookReportResp(
    val result: String,
)
