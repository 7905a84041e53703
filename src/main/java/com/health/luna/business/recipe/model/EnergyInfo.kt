/*
 * Holds the text and color shown by one EnergyAdapter row.
 */
package com.health.luna.business.recipe.model

data class EnergyInfo(var name: String, var colorId: Int, var proportion: String, var weight: String)
