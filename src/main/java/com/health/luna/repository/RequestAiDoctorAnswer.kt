package com.health.luna.repository

import api.LunaApiClient
import com.health.luna.network.entity.req.AiDoctorQuestionReq

/**
 * 向AI医生服务器发送医疗问题请求
 * @param question 需要AI医生解答的医疗问题
 * @return 接口响应
 */
internal suspend fun requestAiDoctorAnswer(question: String) =
    LunaApiClient.api.aiDoctorGetAnswerRest(AiDoctorQuestionReq(question))
