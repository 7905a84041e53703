package com.health.luna.network

import api.LunaApi
import com.health.luna.network.entity.req.FCMReq

/**
 * The request type is fixed at 0 for every token sent.
 */
suspend fun LunaApi.postFcmToken(token: String) = fcmSetToken(FCMReq(type = 0, fcmToken = token))
