/*
 * An extension on LunaApi that signs out by calling logout directly.
 */
package com.health.luna.network

import api.LunaApi

suspend fun LunaApi.signOutAccountRet() = logout()
