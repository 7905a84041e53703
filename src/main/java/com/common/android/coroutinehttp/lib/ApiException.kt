package com.common.android.coroutinehttp.lib

/** A reply that came back with a code other than ok. */
class ApiException(val code: Int, val msg: String) : Exception("code $code: $msg")
