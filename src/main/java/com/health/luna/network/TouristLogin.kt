package com.health.luna.network

import api.LunaApi

/**
 * Visitor login takes no credentials and just calls registerVisitor.
 */
suspend fun LunaApi.touristLogin() = registerVisitor()
