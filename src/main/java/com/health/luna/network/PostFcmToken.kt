package com.health.luna.network

import api.LunaApi
import com.health.luna.network.entity.req.FCMReq

/**
 * The platform is fixed at 0 for every token sent.
 */
suspend fun LunaApi.postFcmToken(token: String) = fcmSetToken(FCMReq(platform = 0, token = token))
