/*
 * Holds one nutrient amount with its unit and a name id.
 */
package com.health.luna.network.entity.resp

data class NutritionalComposition(
    val value: Float,
    val unit: String,
    val nameId: Int,
)
