/*
 * Wraps a single required integer category_id, with no default value.
 */
package com.health.luna.network.entity.req

data class SoundEffectReq(val category_id: Int)
