/*
 * Defines the chat message payload types: a Parcelable base that holds a numeric msgType and an
 * optional ext, plus nested subtypes fixed to msgType 0 to 4. Each subtype's writeToParcel and the
 * CREATOR in its companion form a pair that must write and read the same values in the same order,
 * because a Parcel stores no field names. The subtype parcels do not store msgType, so the
 * concrete class is known only from the CREATOR used to read it back. AnswerLinkQuestionMessage
 * also turns empty content into fallback text taken from app resources.
 */
package com.health.luna.db.table

import android.os.Parcel
import android.os.Parcelable
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import java.util.ArrayList

/**
 * Plain instances of this base come from its own CREATOR and from the deserializer's fallback with
 * msgType -1; subtypes pass only msgType, so their ext is always null.
 */
open class MessageContent(
    val msgType: Int,
    val ext: String? = null
) : Parcelable {

    data class TextMessage(
        val content: String
    ) : MessageContent(0) {

        /**
         * Writes only content and not msgType; the CREATOR below must read exactly this one
         * string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TextMessage> {
                // readString()!! throws NullPointerException if the parcel holds null at this
                // position.
                override fun createFromParcel(parcel: Parcel) = TextMessage(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<TextMessage>(size)
            }
        }
    }

    /**
     * AI助手
     */
    data class AiTextMessage(
        var content: String? = null,
        val replayContent: String,
        val replayId: Int,
        var contentShowAll: Boolean = true
    ) : MessageContent(1) {

        /**
         * The order is content, replayContent, replayId, then contentShowAll encoded as 1 or 0;
         * createFromParcel reads back in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeString(replayContent)
            parcel.writeInt(replayId)
            parcel.writeInt(if (contentShowAll) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AiTextMessage> {
                // content stays nullable, replayContent is forced non-null, and any nonzero int
                // reads back as true.
                override fun createFromParcel(parcel: Parcel) = AiTextMessage(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<AiTextMessage>(size)
            }
        }
    }

    data class EvaluateMessage(
        //0:用户未操作，1：点赞，2点踩
        var evaluateResult: Int
    ) : MessageContent(2) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(evaluateResult)
        }

        companion object {
            //0:用户未操作，1：点赞，2点踩
            const val EVALUATE_RESULT_NOT_OPERATED = 0
            const val EVALUATE_RESULT_LIKE = 1
            const val EVALUATE_RESULT_DISLIKE = 2

            @JvmField
            val CREATOR = object : Parcelable.Creator<EvaluateMessage> {
                override fun createFromParcel(parcel: Parcel) = EvaluateMessage(parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<EvaluateMessage>(size)
            }
        }
    }

    /**
     * Has no fields. It is not a data class, so it uses the base equals, and any two instances are
     * equal because both have msgType 3 and a null ext.
     */
    class EvaluateResultMessage : MessageContent(3) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int so the parcel is not empty; createFromParcel has to consume
            // it.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EvaluateResultMessage> {
                override fun createFromParcel(parcel: Parcel): EvaluateResultMessage {
                    // Reads and discards the placeholder so the read position matches what
                    // writeToParcel wrote.
                    parcel.readInt()
                    return EvaluateResultMessage()
                }

                override fun newArray(size: Int) = arrayOfNulls<EvaluateResultMessage>(size)
            }
        }
    }

    data class AnswerLinkQuestionMessage(
        var index: Int? = null,
        var content: String? = null,
        val replayContent: String,
        //话题id
        val replayId: Int,
        var contentShowAll: Boolean = true,
        var linkFaqs: List<AiDoctorFaqEntity>? = null
    ) : MessageContent(4) {

        // Empty content falls back to an init tip picked by index, or to the companion greeting when index is -1
        fun convContentWithEmpty(): String {
            // A null or empty content uses the fallback, and a null index then gives "". Example:
            // index 2 picks the third App_Ai_Init_Tips entry. An index that is out of range, such
            // as 10 with five tips, or a negative index other than -1, is caught and gives the
            // last tip. An empty array would still throw from last().
            val assistantText = if (content == null || content!!.isEmpty()) {
                index?.let {
                    if (index != -1) {
                        CustomApp.instance.resources.getStringArray(R.array.App_Ai_Init_Tips)
                            .asList()
                            .run {
                                try {
                                    this[it]
                                } catch (e: IndexOutOfBoundsException) {
                                    e.printStackTrace()
                                    this.last()
                                }
                            }
                    } else {
                        // Uses the current activity for the string lookup when there is one,
                        // otherwise the application instance.
                        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                        context.getString(R.string.App_AICompanion1)
                    }
                } ?: ""
            } else {
                content!!
            }
            return assistantText
        }

        /**
         * Hand-written so that equality also includes the base msgType and ext through super, in
         * addition to all six constructor fields; hashCode below combines the same values so that
         * equal objects hash equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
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
            // A null index hashes like 0, so null and 0 can collide, but equals still tells them
            // apart.
            result = 31 * result + (index ?: 0)
            result = 31 * result + (content?.hashCode() ?: 0)
            result = 31 * result + replayContent.hashCode()
            result = 31 * result + replayId
            result = 31 * result + contentShowAll.hashCode()
            result = 31 * result + (linkFaqs?.hashCode() ?: 0)
            return result
        }

        /**
         * Each nullable field is written as a 0/1 presence flag followed by its value only when
         * present. Example: with index null and linkFaqs [a, b], the parcel holds 0, content,
         * replayContent, replayId, the show-all flag, 1, 2, a, b.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (index == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(index!!)
            }
            parcel.writeString(content)
            parcel.writeString(replayContent)
            parcel.writeInt(replayId)
            parcel.writeInt(if (contentShowAll) 1 else 0)
            if (linkFaqs == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(linkFaqs!!.size)
                // Each entity writes itself inline. The read side rebuilds it with
                // AiDoctorFaqEntity.CREATOR, so the two must stay mirrored.
                linkFaqs!!.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AnswerLinkQuestionMessage> {
                override fun createFromParcel(parcel: Parcel): AnswerLinkQuestionMessage {
                    // Reads the presence flag first, then the value only when the flag is nonzero.
                    val index: Int? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                    val content: String? = parcel.readString()
                    val replayContent: String = parcel.readString()!!
                    val replayId: Int = parcel.readInt()
                    val contentShowAll: Boolean = parcel.readInt() != 0
                    val contentText: List<AiDoctorFaqEntity>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // A size of 0 gives an empty list, which is kept apart from a null list by
                        // the earlier flag.
                        val size = parcel.readInt()
                        val list = ArrayList<AiDoctorFaqEntity>(size)
                        // This loop counter shadows the outer index only inside this block; the
                        // constructor below receives the index read earlier.
                        var index = 0
                        while (index != size) {
                            list.add(AiDoctorFaqEntity.CREATOR.createFromParcel(parcel))
                            index++
                        }
                        list
                    }
                    return AnswerLinkQuestionMessage(
                        index,
                        content,
                        replayContent,
                        replayId,
                        contentShowAll,
                        contentText
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<AnswerLinkQuestionMessage>(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Subtypes override this without calling super, so only plain MessageContent parcels carry
     * msgType and ext.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(msgType)
        parcel.writeString(ext)
    }

    /**
     * Equality is the same runtime class plus msgType and ext. The data subclasses generate their
     * own equals from their constructor properties, and that replaces this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageContent

        if (msgType != other.msgType) return false
        if (ext != other.ext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = msgType
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageContent> {
            // Reads msgType and then ext, in the order the base writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): MessageContent {
                return MessageContent(
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MessageContent>(size)
        }
    }
}
