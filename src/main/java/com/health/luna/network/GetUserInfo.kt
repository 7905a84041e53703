/*
 * Fetches user info by wrapping the given id in a UserInfoReq.
 */
package com.health.luna.network

import api.LunaApi
import com.health.luna.network.entity.req.UserInfoReq

suspend fun LunaApi.fetchUserInfo(id: Long) = getUserInfo(UserInfoReq(id))
