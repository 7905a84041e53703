package com.health.luna.ui.main.home.delegate

import com.health.luna.network.entity.req.FeedbackReq
import http.request
import network.NetworkClient

internal suspend fun submitFeedback(s: String) {
    NetworkClient.request {
        // Sends the text with an empty second field.
        feedback(FeedbackReq(s, ""))
    }
}
