package com.health.luna.network

import api.LunaApi

/**
 * Calls userRevoke, unlike signOutAccountRet, which calls logout.
 */
suspend fun LunaApi.logoutAccountRet() = userRevoke()
