/*
 * Carries the list of Dream entries read from the "list" key.
 */
package com.health.luna.network.entity.resp

import java.util.ArrayList

import json.JsonFieldName

data class DreamResponse(
    @JsonFieldName("list") var list: ArrayList<Dream>
)
