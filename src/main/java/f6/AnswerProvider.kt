package f6

import api.LunaApiClient
import com.health.luna.network.entity.req.AnswerReq

/** The answer book: one answer for a question, from the server. */
object AnswerProvider {
    /**
     * Blocks on the request, so it is called off the main thread; null when the request fails or the
     * server refuses it.
     */
    fun getAnswer(question: String): String? {
        return try {
            val resp = LunaApiClient.api.answerBookGetAnswer(AnswerReq(question)).execute().body()
            if (resp != null && resp.isCodeOk()) resp.data?.answer else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
