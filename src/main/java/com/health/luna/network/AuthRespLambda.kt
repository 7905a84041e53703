/*
 * A private lambda that takes no arguments and always returns null.
 */
package com.health.luna.network

private val AuthRespLambda = { null }
