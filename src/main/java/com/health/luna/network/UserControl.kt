package com.health.luna.network

import api.LunaApiClient
import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.model.User
import com.health.luna.network.entity.model.UserPower
import com.health.luna.network.entity.resp.AuthResp
import com.health.luna.network.entity.resp.PeriodType
import kotlinx.coroutines.launch
import scope.ApplicationScope
import util.DateUtils
import util.MmkvStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The signed-in user: the session the server handed out (visitor register or Google login), kept
 * under "key_user_auth_resp", and the membership it reported. A user is VIP only while the server's
 * user right says so; a new user is not.
 */
object UserControl {

    enum class Gender(val code: Int) { MAN(1), WOMAN(2) }

    /** Account kinds; thirdId is the user type the server stores and login requests carry. */
    enum class UserType(val thirdId: Int) { VISITOR(0), GOOGLE(1) }

    enum class VipType { NONE, VIP }

    private const val KEY_AUTH_RESP = "key_user_auth_resp"
    private const val KEY_LAST_INIT_TIME = "key_last_init_time_20250109"
    private const val KEY_FCM_TOKEN = "key_fcm_token"

    /** Age shown before the user has picked a birth date. */
    private const val DEFAULT_AGE = 30

    private var loaded = false
    private var session: AuthResp? = null
    private var sessionId = UUID.randomUUID().toString().replace("-", "")

    var authResp: AuthResp?
        get() {
            if (!loaded) {
                loaded = true
                session = MmkvStore.getObject(KEY_AUTH_RESP, object : TypeToken<AuthResp?>() {}, true) { null }
            }
            return session
        }
        set(value) {
            loaded = true
            session = value
        }

    private fun saveSession(resp: AuthResp?) {
        authResp = resp
        MmkvStore.putObjectNow(resp, KEY_AUTH_RESP, true)
    }

    fun getToken(): String = authResp?.token ?: ""

    fun getSessionId(): String = sessionId

    /** A new session for this launch; the stored login stays. */
    fun refreshSession() {
        sessionId = UUID.randomUUID().toString().replace("-", "")
    }

    fun getUser(): User? = authResp?.user

    fun getUserId(): Long = getUser()?.userId ?: 0L

    fun getNickname(): String = getUser()?.nickname ?: ""

    fun getUserLevel(): Int = getUser()?.type ?: UserType.VISITOR.thirdId

    /** Logged in with an account, not only registered as a visitor. */
    fun isLogin(): Boolean = getUser().let { it != null && it.type != UserType.VISITOR.thirdId }

    fun getUserPower(): UserPower? = authResp?.userPower

    fun isVip(): Boolean {
        val power = getUserPower() ?: return false
        return power.isVip == 1 &&
            (power.periodType == PeriodType.ALL_LIFE || power.expireTime > System.currentTimeMillis())
    }

    fun isLifetimeVip(): Boolean = isVip() && getUserPower()?.periodType == PeriodType.ALL_LIFE

    fun getExpireDate(): String {
        val expire = getUserPower()?.expireTime ?: return ""
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expire))
    }

    /** Whole years since the birth date the user picked ("KEY_USER_BE_BORN"). */
    fun getAge(): Int {
        val born = MmkvStore.getLong(0L, "KEY_USER_BE_BORN", false)
        if (born == 0L) return DEFAULT_AGE
        return DateUtils.getAge(Date(born), Date())
    }

    /** Registers this device as a visitor and keeps the session the server returns. */
    suspend fun syncUser(onDone: ((Boolean) -> Unit)?) {
        val resp = LunaApiClient.safeApiCall { touristLogin() }.data
        val auth = resp?.data
        if (resp?.code == 0 && auth != null) {
            saveSession(auth)
            refreshSession()
            MmkvStore.putLong(System.currentTimeMillis(), KEY_LAST_INIT_TIME, false)
        }
        onDone?.invoke(auth != null)
    }

    /** The daily refresh of a returning user: user info and user right, then the time of it. */
    suspend fun syncTimestamp(userId: Long) {
        refreshSession()
        if (fetchUserInfo(userId)) {
            MmkvStore.putLong(System.currentTimeMillis(), KEY_LAST_INIT_TIME, false)
        }
    }

    /** Reloads the user from the server; the session keeps its token. */
    suspend fun fetchUserInfo(userId: Long): Boolean {
        val resp = LunaApiClient.safeApiCall { it.fetchUserInfo(userId) }.data
        val auth = resp?.data
        if (resp?.code != 0 || auth == null) return false
        saveSession(auth.copy(token = authResp?.token ?: auth.token))
        return true
    }

    suspend fun refreshUserPower(onSuccess: (UserPower) -> Unit, onError: () -> Unit) {
        val resp = LunaApiClient.safeApiCall { checkUserPower() }.data
        val power = resp?.data
        val current = authResp
        if (resp?.code != 0 || power == null) {
            onError()
            return
        }
        if (current != null) saveSession(current.copy(userPower = power))
        onSuccess(power)
    }

    suspend fun loginWithGoogle(
        idToken: String,
        accountId: String,
        displayName: String?,
        email: String?,
        photoUrl: String?,
    ): Boolean {
        val resp = LunaApiClient.safeApiCall {
            thirdLoginRet(UserType.GOOGLE, accountId, idToken, displayName, email)
        }.data
        val auth = resp?.data
        if (resp?.code != 0 || auth == null) return false
        saveSession(auth)
        refreshSession()
        return true
    }

    /** Signs out of the account; the device goes on as a new visitor. */
    suspend fun signOut(): Boolean = endSession { signOutAccountRet().code }

    /** Deletes the account on the server; the device goes on as a new visitor. */
    suspend fun logout(): Boolean = endSession { logoutAccountRet().code }

    private suspend fun endSession(call: suspend api.LunaApi.() -> Int): Boolean {
        val code = LunaApiClient.safeApiCall { call() }.data
        if (code != 0) return false
        saveSession(null)
        syncUser(null)
        return true
    }

    /** Sends the push token and keeps it, so the same token is not sent again. */
    fun uploadFcmToken(token: String) {
        ApplicationScope.scope.launch {
            val resp = LunaApiClient.safeApiCall { postFcmToken(token) }.data
            if (resp?.code == 0) MmkvStore.putString(KEY_FCM_TOKEN, token, false)
        }
    }
}
