/*
 * Report payload carrying one model string, tagged JsonFieldName("model").
 */
package app.track.model

import json.JsonFieldName

data class UserInfoReport(
    @JsonFieldName("model")
    private val model: String
)
