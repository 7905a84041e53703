/*
 * Carries a PIN and its email, read from the JSON keys pin and pin_email.
 */
package com.health.luna.network.entity.model

import json.JsonFieldName

data class PinCode(
    @JsonFieldName("pin") val pin: String,
    @JsonFieldName("pin_email") val pinEmail: String
) {
}
