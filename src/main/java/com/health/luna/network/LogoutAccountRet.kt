package com.health.luna.network

import api.LunaApi

/**
 * Calls revokeAccount, unlike signOutAccountRet, which calls logout.
 */
suspend fun LunaApi.logoutAccountRet() = revokeAccount()
