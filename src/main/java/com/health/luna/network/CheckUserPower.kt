/*
 * An extension on LunaApi that forwards to getUserRight with no arguments.
 */
package com.health.luna.network

import api.LunaApi

suspend fun LunaApi.checkUserPower() = getUserRight()
