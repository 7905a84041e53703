package com.health.luna.network

/**
 * How a backend request ended, as the repositories hand it to the screens beside the data:
 * a reply with content, a reply with nothing to show, or no usable reply at all.
 */
enum class ApiResultType {
    OK,
    NoData,
    NetError
}
