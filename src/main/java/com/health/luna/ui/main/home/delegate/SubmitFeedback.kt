/*
 * Sends feedback text to the API through safeApiCall, with an empty second FeedbackReq field.
 */
package com.health.luna.ui.main.home.delegate

import api.LunaApiClient
import com.health.luna.network.entity.req.FeedbackReq

internal suspend fun submitFeedback(content: String) {
    LunaApiClient.safeApiCall { api ->
        api.submitFeedback(FeedbackReq(content, ""))
    }
}
