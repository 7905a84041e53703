/*
 * Holds one community post as read from JSON (field names set by JsonFieldName), plus a few
 * view-only fields, and turns its raw integer flags into display text. The getters resolve
 * localized strings through the current activity, falling back to CustomApp.getContextWrapper()
 * when none is available. copyValueTo lets a caller refresh an existing instance in place instead
 * of replacing it. The companion holds the integer codes the getters compare against and shortens
 * counts for display.
 */
package com.health.luna.network.entity.resp

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import json.JsonFieldName
import math.MathUtil
import java.util.Date
import util.DateUtils

data class PostEntity(
    @JsonFieldName("post_id")///动态ID
    val postId: Long,
    @JsonFieldName("after_days")///预产期距当前天数
    var afterDays: Int,
    @JsonFieldName("author_avatar")///用户头像
    var authorAvatar: String?,
    @JsonFieldName("author_id")///发动态的用户ID
    val authorId: Long,
    @JsonFieldName("author_name")///用户姓名
    var authorName: String?,
    @JsonFieldName("author_user_type")///	用户类别
    var authorUserType: Int,
    @JsonFieldName("comment_count")///评论数
    var commentCount: Int,
    var content: String?,
    @JsonFieldName("has_hug")///是否点了Hug
    var hasHug: Int,
    @JsonFieldName("has_like")///是否点赞
    var hasLike: Int,
    @JsonFieldName("hot_comments")//热门评论
    var hotComments: List<UGCComment>?,
    @JsonFieldName("hug_count")///Hug数量
    var hugCount: Int,
    @JsonFieldName("is_anonymous")///是否是匿名贴 0-不是 1-是
    var isAnonymous: Int,
    @JsonFieldName("like_count")///点赞数量
    var likeCount: Int,
    var images: List<String>?,
    @JsonFieldName("publish_time")//发布时间：时间戳
    var publishTime: Long?,
    @JsonFieldName("share_count")//分享数
    var shareCount: Int,
    @JsonFieldName("user_status")//用户状态：0：未进行个人设置 1：备孕 2：孕期
    var userStatus: Int,
    @JsonFieldName("audit_status")//审核状态 0：审核中 1：通过审核 2：未通过审核
    var auditStatus: Int,
    var tags: List<PostTag>?,
    @JsonFieldName("block_status")//屏蔽状态
    var blockStatus: Int
) {
    /**
     * Declared in the class body rather than the constructor, so these view-state flags are left
     * out of the data class's equals, hashCode, toString and copy.
     */
    var showTitle = false
    var contentExpand = false
    var cutOffText: String? = null
    fun isAnonymousUser() = isAnonymous == 1

    /**
     * Overwrites target's server-provided values with this post's; postId and authorId are vals
     * and stay as they were, and target's showTitle, contentExpand and cutOffText are not touched.
     * The list fields are assigned by reference, so both objects then share the same lists.
     */
    fun copyValueTo(target: PostEntity) {
        target.afterDays = afterDays
        target.authorAvatar = authorAvatar
        target.authorName = authorName
        target.authorUserType = authorUserType
        target.commentCount = commentCount
        target.content = content
        target.hasHug = hasHug
        target.hasLike = hasLike
        target.hotComments = hotComments
        target.hugCount = hugCount
        target.isAnonymous = isAnonymous
        target.likeCount = likeCount
        target.images = images
        target.publishTime = publishTime
        target.shareCount = shareCount
        target.userStatus = userStatus
        target.auditStatus = auditStatus
        target.tags = tags
    }

    val authorNameByAnonymous: String
        get() {
            // An anonymous post (isAnonymous == 1) always shows the localized placeholder;
            // otherwise the name comes from UGCUserRepository, with a null authorName passed as an
            // empty string.
            return if (isAnonymous == 1) {
                // With no current activity this falls back to CustomApp.getContextWrapper().
                val activity = ActivityStackManager.getCurrentActivity()
                    ?: CustomApp.getContextWrapper()
                activity.getString(R.string.App_Anonymous)
            } else UGCUserRepository.getDisplayName(
                authorId,
                authorName ?: "",
                authorUserType,
                false
            )
        }

    val dateByStatus: String
        get() {
            // A null publishTime becomes 0, which is the epoch instant rather than an error.
            val millis = (publishTime ?: 0L)
            val createdAtDate = Date().apply { time = millis }
            // Date.year counts years since 1900, but both sides use it, so the comparison only
            // asks whether the post was made in the current year. If so, App_DateFormat2 is used;
            // otherwise App_DateFormat1.
            var createdAtString = DateUtils.formatDate(
                if (Date().year == createdAtDate.year) {
                    (ActivityStackManager.getCurrentActivity()
                        ?: CustomApp.getContextWrapper()
                            ).getString(R.string.App_DateFormat2)
                } else {
                    (ActivityStackManager.getCurrentActivity()
                        ?: CustomApp.getContextWrapper()
                            ).getString(R.string.App_DateFormat1)
                },
                createdAtDate
            ).toString()

            // Prefixes the date with the author's stage. STATUS_NONE leaves the bare date, and any
            // value other than 0 or 1, not only STATUS_PREGNANCY, takes the pregnancy branch.
            when (userStatus) {
                STATUS_NONE -> {
                    //无状态
                }

                STATUS_PRE_PREGNANCY -> {
                    //备孕
                    createdAtString = "${CustomApp.getContextWrapper()
                        .getString(R.string.App_Pre_Pregnancying)} | $createdAtString"
                }

                else -> {
                    //孕期
                    val (week, day) = PregnancyRepository.getWeekAndDay(afterDays)
                    // A day of 0 shows only the week. For example, a result of (12, 0) gives the
                    // week-only text, while (12, 3) fills App_ugc_text5 with "12" and "3".
                    val weekText = if (day == 0) {
                        CustomApp.getContextWrapper()
                            .getString(R.string.App_Pregnancy_Week, week.toString())
                    } else {
                        CustomApp.getContextWrapper()
                            .getString(R.string.App_ugc_text5, week.toString(), day.toString())
                    }
                    createdAtString = "$weekText | $createdAtString"
                }
            }
            return createdAtString
        }

    val postStatus: String?
        get() {
            // Only the under-review and failed states produce a label. AUDIT_STATUS_SUCCESS and
            // any unknown value give null, so callers must handle a missing label.
            return when (auditStatus) {
                AUDIT_STATUS_UNDER_REVIEW -> {
                    (ActivityStackManager.getCurrentActivity()
                        ?: CustomApp.getContextWrapper()
                            ).getString(R.string.App_ugc_text55)
                }

                AUDIT_STATUS_FAIL -> {
                    (ActivityStackManager.getCurrentActivity()
                        ?: CustomApp.getContextWrapper()
                            ).getString(R.string.App_ugc_text61)
                }

                else -> {
                    null
                }
            }
        }

    companion object {
        /**
         * These match the values of auditStatus.
         */
        const val AUDIT_STATUS_UNDER_REVIEW = 0
        const val AUDIT_STATUS_SUCCESS = 1
        const val AUDIT_STATUS_FAIL = 2

        const val POST_PARAMS_YES = 1
        const val POST_PARAMS_NO = 0

        /**
         * These match the values of userStatus and select the prefix in dateByStatus.
         */
        const val STATUS_NONE = 0
        const val STATUS_PRE_PREGNANCY = 1
        const val STATUS_PREGNANCY = 2

        //动态相关点赞/评论数展示
        fun convCount2Post(post_count: Int): String {
            // Counts below 1000 print as they are, including negatives. Larger counts are divided
            // by 1000 ("k") or 10000 ("w"), then scaled by 10, passed through MathUtil.roundToInt
            // and divided by 10.0, which keeps one decimal place. For example, 1000 gives 10 and
            // then "1.0k", and 25000 gives 25 and then "2.5w".
            return when {
                post_count < 1000 -> "$post_count"
                post_count < 10000 -> (MathUtil.roundToInt((post_count / 1000f) * 10f).toDouble() / 10) .toString() + "k"
                else -> (MathUtil.roundToInt((post_count / 10000f) * 10f).toDouble() / 10).toString() + "w"
            }
        }
    }
}
