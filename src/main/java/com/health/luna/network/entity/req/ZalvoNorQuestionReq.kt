/*
 * Request body for one question where ask_content and cid are required, type defaults to 1 and
 * context to empty; is_vip is read from UserControl.isVip() as 1 or 0 when each instance is built,
 * so it reflects status at construction, not at send time.
 */
package com.health.luna.network.entity.req

import com.health.luna.network.UserControl

data class ZalvoNorQuestionReq(
    val ask_content: String,
    val type: Int = 1,
    val context: String = "",
    val cid: String,
    val is_vip: Int = if (UserControl.isVip()) 1 else 0
)
