package com.health.luna.network

import api.LunaApi

/**
 * Visitor login takes no credentials and just calls visitorRegister.
 */
suspend fun LunaApi.touristLogin() = visitorRegister()
