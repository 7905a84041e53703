/*
 * Models the messages of an analyst chat as one parcelable base class whose msgType tags each
 * variant: 0 plain text, 1 AI reply, 2 evaluation, 3 evaluation result and 4 answer with linked
 * FAQs. Each subclass passes its fixed type to the base constructor. The base equality and hashing
 * use only msgType, ext and the runtime class, so by themselves they tell variants apart but not
 * their contents.
 */
package com.health.luna.db.table

import app.activity.ActivityStackManager
import android.os.Parcelable
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import kotlinx.parcelize.Parcelize

@Parcelize
open class AnalystMessageContent(val msgType: Int, val ext: String? = null) :
    Parcelable {

    @Parcelize
    data class TextMessage(val content: String) : AnalystMessageContent(0)

    @Parcelize
    data class AiTextMessage(
        var content: String? = null,
        val replayContent: String,
        val replayId: Int,
        var contentShowAll: Boolean = true
    ) : AnalystMessageContent(1)

    @Parcelize
    data class AnswerLinkQuestionMessage(
        var index: Int? = null,
        var content: String? = null,
        val replayContent: String,
        val replayId: Int,
        var contentShowAll: Boolean = true,
        var linkFaqs: List<ZalvoNorFaqEntity>? = null
    ) : AnalystMessageContent(4) {

        // Without content: the init tip at index, or the analyst title when index is -1.
        fun convContentWithEmpty(): String {
            if (content.isNullOrEmpty()) {
                if (index == null) {
                    return ""
                } else {
                    // Copies the mutable property into a local, giving the lambda below a fixed
                    // non-null value to index with.
                    val tempIndex = index!!
                    if (index == -1) {
                        val context =
                            ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                        return context.getString(R.string.App_AICompanion_Analyst)
                    } else {
                        return CustomApp.getContextWrapper().resources
                            .getStringArray(R.array.App_Ai_Analyst_Init_Tips).asList()
                            .let {
                                // An index that is out of range, including negatives other than
                                // -1, falls back to the last tip: with three tips, index 5 returns
                                // the third.
                                try {
                                    it[tempIndex]!!
                                } catch (indexE: IndexOutOfBoundsException) {
                                    indexE.printStackTrace()
                                    it.last()!!
                                }
                            }
                    }
                }
            } else {
                return content!!
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            // The base check also requires equal msgType and ext, and both are fixed for this
            // subclass.
            if (!super.equals(other)) return false
            other as AnswerLinkQuestionMessage
            if (index != other.index) return false
            if (content != other.content) return false
            if (replayContent != other.replayContent) return false
            if (replayId != other.replayId) return false
            if (contentShowAll != other.contentShowAll) return false
            if (linkFaqs != other.linkFaqs) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            // A null index or a null FAQ list adds 0, the same amount that index 0 adds.
            result = 31 * result + (index ?: 0)
            result = 31 * result + (content?.hashCode() ?: 0)
            result = 31 * result + replayContent.hashCode()
            result = 31 * result + replayId
            result = 31 * result + contentShowAll.hashCode()
            result = 31 * result + (linkFaqs?.hashCode() ?: 0)
            return result
        }
    }

    @Parcelize
    data class EvaluateMessage(var evaluateResult: Int) :
        AnalystMessageContent(2) {

        companion object {

            /**
             * These are the possible values of evaluateResult, and 0 means the user has not yet
             * chosen.
             */
            const val EVALUATE_RESULT_NOT_OPERATED = 0x00
            const val EVALUATE_RESULT_LIKE = 0x01
            const val EVALUATE_RESULT_DISLIKE = 0x02
        }
    }

    @Parcelize
    class EvaluateResultMessage: AnalystMessageContent(3)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Comparing runtime classes keeps a subclass from equaling a base instance that has the
         * same msgType and ext.
         */
        if (javaClass != other?.javaClass) return false
        other as AnalystMessageContent
        if (msgType != other.msgType) return false
        if (ext != other.ext) return false
        return true
    }

    override fun hashCode(): Int {
        var result = msgType
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

}
