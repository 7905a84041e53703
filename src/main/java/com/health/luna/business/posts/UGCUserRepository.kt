/*
 * Wraps the community user API calls and decides how a community user is shown: the name text and
 * the avatar. Each network method goes through LunaApiClient.safeApiCall and turns a failure into
 * null or an error code instead of throwing. Two of them update the signed-in user's cached state
 * and post UserUpdateEvent on the application-scope event bus so other screens can reload.
 * getDisplayName picks a localized fallback name by user type, maskUserId hides the middle digits
 * of an id, and loadAvatar uses both to draw a colored initial when there is no avatar URL.
 */
package com.health.luna.business.posts

import app.activity.ActivityStackManager
import app.event.UserUpdateEvent
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.common.android.coroutinehttp.lib.ApiException
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.network.UserControl
import com.health.luna.network.entity.model.User
import com.health.luna.network.entity.model.UserPower
import com.health.luna.network.entity.req.EditUserInfoReq
import com.health.luna.network.entity.req.UGCUserBlackReq
import com.health.luna.network.entity.req.UGCUserCommentReq
import com.health.luna.network.entity.req.UGCUserInfoReq
import com.health.luna.network.entity.resp.AuthResp
import com.health.luna.network.entity.resp.UGCUserBlackResp
import com.health.luna.network.entity.resp.UGCUserCommentResp
import com.health.luna.network.entity.resp.UGCUserInfo
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.widget.HeaderImageView
import util.MmkvStore

object UGCUserRepository {

    suspend fun requestUserComment(token: String?, userId: Long?): UGCUserCommentResp? {
        val result = LunaApiClient.safeApiCall { service -> service.userCommunityComment(UGCUserCommentReq(token = token, userId = userId)) }
        val apiResp = result.data
        // The envelope's data is returned whenever the call raised no error and a body arrived;
        // null otherwise.
        if (result.error == null && apiResp != null) {
            return apiResp.data
        } else {
            return null
        }
    }


    suspend fun requestUGCUserInfo(userId: Long?) : UGCUserInfo? {
        val result = LunaApiClient.safeApiCall { service -> service.userCommunityInfo(UGCUserInfoReq(id = userId)) }
        val apiResp = result.data
        if (result.error == null && apiResp != null) {
            val code = apiResp.code
            val resp = apiResp.data
            if (code == 0 && resp != null) {
                // Local state is touched only when the profile belongs to the signed-in user and
                // there is no cached user or its audit status differs from the response.
                if (resp.userId == UserControl.getUserId()) {
                    val currentUser = UserControl.getUser()
                    if (currentUser == null || resp.auditStatus != currentUser.auditStatus) {
                        // updateUserAuditInfo
                        val oldResp = UserControl.authResp
                        if (oldResp != null) {
                            // Keeps the id, registerTime and type from the cached auth and takes
                            // the avatar, audit fields and nickname from the response, with a null
                            // nickname stored as an empty string.
                            val newUser: User = User(
                                userId = oldResp.user.userId,
                                userAvatar = resp.userAvatar,
                                auditAvatar = resp.auditAvatar,
                                auditStatus = resp.auditStatus,
                                nickname = resp.nickname ?: "",
                                registerTime = oldResp.user.registerTime,
                                type = oldResp.user.type
                            )
                            // The token and userPower carry over unchanged, so the session stays
                            // valid.
                            val user: UserPower = oldResp.userPower
                            val token: String = oldResp.token
                            val newResp = AuthResp(user = newUser, userPower = user, token = token)
                            // Updated in memory and written to MMKV under the same key, so later
                            // launches read the new audit state.
                            UserControl.authResp = newResp
                            MmkvStore.putObjectNow(newResp, "key_user_auth_resp", true)
                        }
                        // Posted even when no cached auth exists, so listeners still reload.
                        val event = UserUpdateEvent()
                        val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        eventBus.postEvent(event, UserUpdateEvent::class.java.name)
                    }
                }
                // Returned for any user, whether or not the local refresh ran.
                return resp
            }
        }
        return null
    }

    /**
     * Anonymous overrides any nickname. Otherwise a non-empty nickname wins. When the nickname is
     * empty, type 0 falls back to App_ugc_text65. Type 1 falls back to the masked-id format, or to
     * App_ugc_text44 without an id. Any other type falls back to the masked-id format, or to ""
     * without an id. Strings resolve against the current activity, or against the app context
     * wrapper when no activity is current.
     */
    fun getDisplayName(userId: Long?, nickname: String?, type: Int, anonymous: Boolean): String {
        var displayName = nickname ?: ""
        if (anonymous) {
            val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            displayName = context.getString(R.string.App_Anonymous)
        } else {
            if (type == 0) {
                if (displayName.isEmpty()) {
                    val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    displayName = context.getString(R.string.App_ugc_text65)
                }
            } else if (type == 1) {
                if (displayName.isEmpty()) {
                    if (userId != null) {
                        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                        // For example, userId 123456 is inserted into the format string as
                        // "12xxxx56".
                        displayName = String.format(context.getString(R.string.App_ugc_text70), maskUserId(userId))
                    } else {
                        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                        displayName = context.getString(R.string.App_ugc_text44)
                    }
                }
            } else {
                if (displayName.isEmpty()) {
                    if (userId != null) {
                        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                        displayName = String.format(context.getString(R.string.App_ugc_text70), maskUserId(userId))
                    } else {
                        displayName = ""
                    }
                }
            }
        }
        return displayName
    }

    /**
     * An anonymous user always gets the anonymous drawable and skips everything else. For the
     * signed-in user, the cached profile replaces the avatar argument.
     */
    fun loadAvatar(view: HeaderImageView, userId: Long, avatar: String?=null, nickname: String?, type: Int, placeholder: Int=R.drawable.svg_avatar, anonymous: Boolean=false) {
        view.run {
        if (anonymous) {
            this.reset()
            this.setImageResource(R.drawable.svg_anonymous)
            return
        }
        var realAvatar = avatar
        if (userId == UserControl.getUserId()) {
            val user = UserControl.getUser()
            // An auditStatus of 1 selects auditAvatar; any other status selects userAvatar. A null
            // cached user yields null, which leads to the placeholder.
            realAvatar = if (user != null && user.auditStatus == 1) {
                user.auditAvatar
            } else {
                user?.userAvatar
            }
        }
        // url is either the Int placeholder resource or a String URL, so the equality check below
        // tells the two cases apart.
        val url = if (realAvatar.isNullOrEmpty()) {
            placeholder
        } else {
            ConfigRepository.withBaseUrl(realAvatar)
        }

        if (url == placeholder) {
            // anonymous is passed as false because the anonymous case has already returned above.
            val display = getDisplayName(userId, nickname, type, false)
            if (display.isNotEmpty()) {
                // Clears any pending or earlier Glide load so it cannot overwrite the drawn
                // initial.
                Glide.with(this).clear(this)
                this.setImageDrawable(null)
                // The first character of the name, lowercased, picks a color. For example, "Mia"
                // gives "m" and color_m. Digits, symbols and non-Latin letters get color_other.
                val color = when(display.get(0).toString().lowercase()) {
                    "a" -> R.color.color_a
                    "b" -> R.color.color_b
                    "c" -> R.color.color_c
                    "d" -> R.color.color_d
                    "e" -> R.color.color_e
                    "f" -> R.color.color_f
                    "g" -> R.color.color_g
                    "h" -> R.color.color_h
                    "i" -> R.color.color_i
                    "j" -> R.color.color_j
                    "k" -> R.color.color_k
                    "l" -> R.color.color_l
                    "m" -> R.color.color_m
                    "n" -> R.color.color_n
                    "o" -> R.color.color_o
                    "p" -> R.color.color_p
                    "q" -> R.color.color_q
                    "r" -> R.color.color_r
                    "s" -> R.color.color_s
                    "t" -> R.color.color_t
                    "u" -> R.color.color_u
                    "v" -> R.color.color_v
                    "w" -> R.color.color_w
                    "x" -> R.color.color_x
                    "y" -> R.color.color_y
                    "z" -> R.color.color_z
                    else -> R.color.color_other
                }
                // The initial is drawn as it appears in the name, without changing its case.
                this.text = display.get(0).toString()
                this.fillPaint.color = this.resources.getColor(color)
                this.invalidate()
            } else {
                this.reset()
                // Runs only when no display name exists, for example for an unknown-type user with
                // no id, so the placeholder image is shown.
                Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
            }
        } else {
            this.reset()
            Glide.with(this).load(url).into(this)
        }
    }
    }

    /**
     * Ids of four characters or fewer are returned whole. Longer ones keep the first two and last
     * two characters, so 12345 becomes "12xxxx45".
     */
    fun maskUserId(userId: Long): String {
        val idStr = userId.toString()
        if (idStr.length <= 4) {
            return idStr
        }
        val first = idStr.take(2)
        val last = idStr.takeLast(2)
        return "$first" + "xxxx" + "$last"
    }

    /**
     * Returns 0 on success. On failure it returns the server's code from an ApiException, the
     * body's non-zero code, or -1 when there is neither.
     */
    suspend fun requestEditUserInfo(iconUrl: String?, nickName: String?): Int {
        val result = LunaApiClient.safeApiCall { service -> service.editUserInfo(EditUserInfoReq(avatar = iconUrl, nickname = nickName)) }
        var code = result.data?.code ?: -1
        if (code == 0) {
            // A user info refresh is requested before UserUpdateEvent is posted.
            UserControl.fetchUserInfo(UserControl.getUserId())
            val event = UserUpdateEvent()
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBus.postEvent(event, UserUpdateEvent::class.java.name)
        } else {
            val exception = result.error
            if (exception is ApiException) {
                code = exception.code
            }
        }
        return code
    }

    suspend fun requestUGCBlack(token: String?, listAll: Int?): UGCUserBlackResp? {
        val result = LunaApiClient.safeApiCall { service -> service.userBlockCommunityInfo(UGCUserBlackReq(token = token, listAll = listAll)) }
        val apiResp = result.data
        // Null unless there was no error, a body arrived, its code is 0 and its data is non-null.
        if (result.error == null && apiResp != null && apiResp.code == 0 && apiResp.data != null) {
            return apiResp.data
        } else {
            return null
        }
    }
}
