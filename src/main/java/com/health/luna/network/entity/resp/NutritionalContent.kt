package com.health.luna.network.entity.resp

import json.JsonFieldName

/** A food's nutrients per unit, as the server sends them (energy with its own unit). */
data class NutritionalContent(
    @JsonFieldName("energy") var energy: Energy,
    @JsonFieldName("carbohydrates") var carbohydrates: Float = 0f,
    @JsonFieldName("fat") var fat: Float = 0f,
    @JsonFieldName("protein") var protein: Float = 0f,
    @JsonFieldName("fiber") var fiber: Float = 0f,
    @JsonFieldName("sugar") var sugar: Float = 0f,
    @JsonFieldName("cholesterol") var cholesterol: Float = 0f,
    @JsonFieldName("sodium") var sodium: Float = 0f,
    @JsonFieldName("potassium") var potassium: Float = 0f,
    @JsonFieldName("calcium") var calcium: Float = 0f,
    @JsonFieldName("iron") var iron: Float = 0f,
    @JsonFieldName("zinc") var zinc: Float = 0f,
    @JsonFieldName("phosphorus") var phosphorus: Float = 0f,
    @JsonFieldName("manganese") var manganese: Float = 0f,
    @JsonFieldName("copper") var copper: Float = 0f,
    @JsonFieldName("selenium") var selenium: Float = 0f,
    @JsonFieldName("magnesium") var magnesium: Float = 0f,
    @JsonFieldName("vitamin_a") var vitamin_a: Float = 0f,
    @JsonFieldName("vitamin_b1") var vitamin_b1: Float = 0f,
    @JsonFieldName("vitamin_b2") var vitamin_b2: Float = 0f,
    @JsonFieldName("vitamin_b3") var vitamin_b3: Float = 0f,
    @JsonFieldName("vitamin_b5") var vitamin_b5: Float = 0f,
    @JsonFieldName("vitamin_b6") var vitamin_b6: Float = 0f,
    @JsonFieldName("vitamin_b11") var vitamin_b11: Float = 0f,
    @JsonFieldName("vitamin_b12") var vitamin_b12: Float = 0f,
    @JsonFieldName("vitamin_c") var vitamin_c: Float = 0f,
    @JsonFieldName("vitamin_d") var vitamin_d: Float = 0f,
    @JsonFieldName("vitamin_e") var vitamin_e: Float = 0f,
    @JsonFieldName("vitamin_k") var vitamin_k: Float = 0f
)
