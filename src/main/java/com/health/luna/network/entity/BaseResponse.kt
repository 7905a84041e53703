/*
 * Wraps a server reply of code, message and optional payload behind ApiResponse, treating only
 * code 0 as a successful result.
 */
package com.health.luna.network.entity

import api.ApiResponse

data class BaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T?
) : ApiResponse<T> {

    companion object {
        const val API_RESULT_OK = 0
    }

    override fun code(): Int {
        return code
    }

    override fun data(): T? {
        return data
    }

    override fun isCodeOk(): Boolean {
        return code == API_RESULT_OK
    }

    override fun msg(): String? {
        return msg
    }

}
