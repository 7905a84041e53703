/*
 * Pairs a step's description text with its index; both can be changed.
 */
package com.health.luna.network.entity.resp

data class Step(var describe: String, var index: Int)
