/*
 * Holds the single string read from the response's "result" key.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class FeedbackResp(
    @JsonFieldName("result") var result :String)
