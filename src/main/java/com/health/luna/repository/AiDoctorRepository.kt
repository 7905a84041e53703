/*
 * Groups the AI doctor calls. The FAQ and feedback requests go to the server through safeApiCall,
 * while FAQs and conversations are read and deleted in the local database.
 */
package com.health.luna.repository

import api.LunaApiClient
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AIDoctorConversationEntity
import com.health.luna.network.entity.req.AiDoctorFaqReq
import com.health.luna.network.entity.req.AiDoctorFeedbackReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AiDoctorRepository {

    /**
     * The request body is a default AiDoctorFaqReq built with no arguments.
     */
    @JvmStatic
    suspend fun loadHistoryQaFromServer() = LunaApiClient.safeApiCall {
        LunaApiClient.api.aiDoctorFaq(AiDoctorFaqReq())
    }

    /**
     * There is no withContext here, so the query runs on the caller's dispatcher unless the DAO
     * switches itself.
     */
    @JvmStatic
    suspend fun loadFaqByGoal(goal: Int) = SQLDatabase.getInstance().getAIDoctorFaqDao().queryAllFaqByGoal(goal)

    @JvmStatic
    suspend fun loadConversationFromLocal() = withContext(Dispatchers.IO){
        SQLDatabase.getInstance().aIDoctorConversationDao().queryAllConversation()
    }

    @JvmStatic
    suspend fun deleteConversation(conversation: AIDoctorConversationEntity) = withContext(Dispatchers.IO){
        SQLDatabase.getInstance().aIDoctorConversationDao().delete(conversation)
    }

    /**
     * The report text is sent as the request's prompt field.
     */
    @JvmStatic
    suspend fun aiDoctorFeedback(report: String) = LunaApiClient.safeApiCall {
        LunaApiClient.api.aiDoctorFeedback(AiDoctorFeedbackReq(prompt = report))
    }
}
