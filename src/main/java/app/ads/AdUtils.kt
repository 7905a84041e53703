/*
 * Collects app-wide helpers for ads, purchase keys and stored values, and also serves as a Gson
 * ObjectConstructor and as the r_2.a_2 callback for a profile request. Ad display and eCPM lookups
 * go to Polymerization, and roundEcpm buckets revenue values into coarser steps. Stored values go
 * through AppCache with every error swallowed, or through PrefStore for purchase-resume integers
 * whose keys come from buildResumeKey. The profile callback builds a Profile from the returned
 * JSON and hands it to ProfileManager. fft and alignToStep are self-contained numeric routines.
 */
package app.ads

import ads.NoOpAdCallback
import app.ads2.AdContainer
import app.alarm.CrossProcessLock
import android.app.Activity
import android.app.UiModeManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.parser.moshi.JsonReader
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.internal.r_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.ObjectConstructor
import com.airbnb.lottie.parser.FloatParser
import com.jalvator.ads.ad.model.AdHeadParam
import com.jalvator.ads.admob.AdmobFillRateInstance
import com.jalvator.ads.optAdApi.bean.OptAdPlatform
import com.poly.control.Polymerization
import storage.PreferenceStore
import math.Complex
import org.json.JSONObject
import poly.ad.core.ADType
import prefs.PrefStore
import profile.ProfileManager
import app.storage.AppCache
import app.time.TimeUtils

object AdUtils : ObjectConstructor<Any>, r_2.a_2 {
    @JvmField
    var initialized: Boolean = false
    var nightModeManager: UiModeManager? = null
    var uiModeManager: UiModeManager? = null
    @JvmField
    var gson: Gson? = null

    fun savePrefInt(i: Int, str: String?, str2: String?) {
        val key: String = buildResumeKey(str, str2)
        // Zero removes the key instead of storing 0, and the removal is committed while holding
        // prefStore's lock.
        if (i == 0) {
            val prefStore = PrefStore.instance
            synchronized(prefStore) {
                prefStore.ensureEditor()
                prefStore.editor.remove(key)
                prefStore.editor.commit()
            }
            return
        }
        val prefStore = PrefStore.instance
        // Non-zero values are stored with apply rather than commit, and without taking the lock
        // used for removal.
        prefStore.ensureEditor()
        prefStore.editor.putInt(key, i)
        prefStore.editor.apply()
    }

    fun showAd(activity: Activity, poly: ADType, posId: String, listener: ADType, scene: String? = null, callback: NoOpAdCallback, adSize: AdContainer? = null) {
        // Forwards every argument unchanged; scene and adSize default to null.
        Polymerization.show(activity, poly, posId, listener, scene, callback, adSize)
    }

    fun copyToClipboard(context: Context?, text: String?) {
        // context must be non-null, because casting a null result to ClipboardManager throws.
        val clipboardManager: ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text with the fixed label "label" and replaces whatever the clipboard
        // held.
        val newPlainText: ClipData = ClipData.newPlainText("label", text)
        clipboardManager.setPrimaryClip(newPlainText)
    }

    fun isContextAlive(context: Context?): Boolean {
        // Only Activities can fail this check. An Activity, or a ContextWrapper whose direct base
        // is one, is alive unless it is finishing or destroyed. Null and all other contexts return
        // true, and only one level of wrapping is unwrapped.
        if (context is Activity) {
            if (!isActivityDestroyed(context)) {
                return true
            }
            return false
        } else if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is Activity) {
                if (!isActivityDestroyed(baseContext)) {
                    return true
                }
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun roundEcpm(ecpm: Double): Double {
        // Buckets by size and truncates to the bucket: 87 becomes 80, 47 becomes 45, 30 becomes
        // 28, 10.5 becomes 9, 7.9 becomes 7 and 3.7 becomes 3.5.
        var floor: Double
        if (ecpm >= 80.0) {
            floor = ((ecpm / 10.0).toInt() * 10).toDouble()
        } else {
            floor = if (ecpm >= 40.0) {
                ((ecpm / 5.0).toInt() * 5).toDouble()
            } else {
                if (ecpm >= 24.0) {
                    ((ecpm / 4.0).toInt() * 4).toDouble()
                } else {
                    if (ecpm >= 9.0) {
                        ((ecpm / 3.0).toInt() * 3).toDouble()
                    } else {
                        if (ecpm >= 5.0) ecpm.toInt().toDouble() else (ecpm / 0.5).toInt() * 0.5
                    }
                }
            }
        }
        // The result is clamped to at least 0.01, so 0.3, which truncates to 0.0, and any negative
        // value both return 0.01.
        return if (floor < 0.01) 0.01 else floor
    }

    fun isFragmentAbsent(fragmentActivity: FragmentActivity?, tag: String?): Boolean {
        // A null, finishing or destroyed activity gives false; otherwise the result is true only
        // when the support fragment manager finds no fragment with tag.
        return if (!isActivityDestroyed(fragmentActivity)) fragmentActivity?.getSupportFragmentManager()?.findFragmentByTag(tag) == null else false
    }

    fun logDebug(tag: String?, msg: String?) {
        // Null or empty messages are skipped, and logError below follows the same rule.
        if (!TextUtils.isEmpty(msg)) {
            Log.d(tag, msg)
        }
    }

    fun logError(tag: String?, msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        Log.e(tag, msg)
    }

    // Recursive radix-2 FFT.
    fun fft(complexArray: Array<Complex?>): Array<Complex?> {
        val length: Int = complexArray.size
        // A single element is its own transform, returned in a new array.
        if (length == 1) {
            return arrayOf(complexArray[0])
        } else if (length % 2 == 0) {
            val halfLength: Int = length / 2
            var half: Array<Complex?> = arrayOfNulls(halfLength)
            for (k in 0 until halfLength) {
                half[k] = complexArray[k * 2]
            }
            val evens: Array<Complex?> = fft(half)
            // half is reused for the odd entries. This works only because fft always returns a new
            // array and keeps no reference to its input.
            for (k in 0 until halfLength) {
                half[k] = complexArray[(k * 2) + 1]
            }
            val odds: Array<Complex?> = fft(half)
            val result: Array<Complex?> = arrayOfNulls(length)
            for (k in 0 until halfLength) {
                // The twiddle angle is −2πk/n. For n = 2 and k = 0 it is 0, so slot 0 gets x0 + x1
                // and slot 1 gets x0 − x1.
                val angle: Double = ((((0.0 + k.toDouble()) * -2.0) * Math.PI) / length.toDouble())
                val cos: Double = Math.cos(angle)
                val sin: Double = Math.sin(angle)
                val even: Complex = evens[k]!!
                val odd: Complex = odds[k]!!
                // productRe and the imaginary term form twiddle × odd. Slot k gets even + product and
                // slot k + n/2 gets even − product.
                val productRe: Double = cos * odd.re - sin * odd.im
                result[k] = Complex(even.re + productRe, even.im + (cos * odd.im + sin * odd.re))
                val even2: Complex = evens[k]!!
                val odd2: Complex = odds[k]!!
                result[k + halfLength] = Complex(even2.re - (cos * odd2.re - sin * odd2.im), even2.im - (cos * odd2.im + sin * odd2.re))
            }
            return result
        } else {
            throw IllegalArgumentException("n is not a power of 2")
        }
    }

    fun getAdAppId(): String? {
        // primary must be null or an AdHeadParam. Null gives a null id, and any other type throws
        // ClassCastException.
        return (CrossProcessLock.getInstance().primary as AdHeadParam?)?.getAd_app_id()
    }

    @JvmStatic
    fun getPlatformName(platformId: Int): String? {
        // Looked up for every id but used only when the id is not 4, 7, 11, 9 or 20, which map to
        // fixed names.
        val platFormName: String? = OptAdPlatform.getPlatFormName(platformId)
        return when (platformId) {
            4 -> "admob"
            7 -> "is"
            11 -> "fb"
            9, 20 -> "applovin"
            else -> platFormName
        }
    }

    fun getBooleanValue(key: String, contentValues: ContentValues): Boolean {
        // Missing keys and stored nulls give false.
        val obj: Any? = contentValues.get(key)
        if (obj == null) {
            return false
        }
        try {
            // A non-Boolean value makes the cast throw, and the catch then reads the value by its
            // type.
            return obj as Boolean
        } catch (e: ClassCastException) {
            if (obj is CharSequence) {
                // Text counts as true for "true" in any letter case, or for a String that is
                // exactly "1"; "yes" and "2" are false.
                if (java.lang.Boolean.parseBoolean(obj.toString()) || "1" == obj) {
                    return true
                }
                return false
            } else if (obj !is Number || obj.toInt() == 0) {
                return false
            } else {
                return true
            }
        }
    }

    fun getGson(): Gson? {
        // Built with complex map-key serialization on the first call, then reused.
        if (gson == null) {
            val builder = GsonBuilder()
            builder.enableComplexMapKeySerialization()
            gson = builder.create()
        }
        return gson
    }

    fun getLongValue(key: String, defValue: Long): Long {
        try {
            // Any error from the cache, including failing to obtain it, returns defValue.
            return AppCache.getCache().decodeLong(key, defValue)
        } catch (e: Throwable) {
            return defValue
        }
    }

    fun getAdRevenue(adType: ADType): Double {
        return Polymerization.getEcpm(adType, null)
    }

    // Last element of the progression from start to end by step.
    fun alignToStep(start: Int, end: Int, step: Int): Int {
        // An empty progression (start >= end with a positive step, start <= end with a negative one) returns
        // end unchanged.
        var last = end
        if (step > 0) {
            if (start < end) {
                // Residues are normalised into 0 until step so negative bounds work. For start = 0, end
                // = 10, step = 3, diff is 1 and last is 9, the last of 0, 3, 6, 9.
                val endMod = end % step
                val endRem = if (endMod < 0) endMod + step else endMod
                val startMod = start % step
                val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                last -= if (diff < 0) diff + step else diff
            }
        } else {
            // This branch is reached for any step of zero or less; zero is rejected here, before
            // the negative-step handling runs.
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            if (start > end) {
                // Mirror case: for start = 10, end = 0, step = -3, diff is 1 and last is 1, the last of
                // 10, 7, 4, 1.
                val stepSize: Int = -step
                val startMod = start % stepSize
                val startRem = if (startMod < 0) startMod + stepSize else startMod
                val endMod = end % stepSize
                val diff = (startRem - (if (endMod < 0) endMod + stepSize else endMod)) % stepSize
                last += if (diff < 0) diff + stepSize else diff
            }
        }
        return last
    }

    fun buildResumeKey(str: String?, str2: String?): String {
        // For "subs" only the type goes into the key, giving ResumePurchase: subs. Any other type,
        // including null, adds str2 after a comma, so a null str with str2 "x" gives
        // ResumePurchase: null,x.
        return if ("subs" == str) "ResumePurchase: $str" else "ResumePurchase: $str,$str2"
    }

    fun getServerTime(): Long {
        return TimeUtils.currentTimeMillis()
    }

    fun isActivityDestroyed(activity: Activity?): Boolean {
        // A null activity counts as destroyed, which is why isFragmentAbsent returns false for it.
        return activity == null || activity.isFinishing() || activity.isDestroyed()
    }

    fun isAlphanumericHex(c: Char): Boolean {
        // ':' is the character after '9' and 'g' the one after 'f', so this accepts 0–9, a–f and
        // A–F.
        return ('0' <= c && c < ':') || ('a' <= c && c < 'g') || ('A' <= c && c < 'G')
    }

    fun saveLong(key: String?, value: Long) {
        // Null or empty keys are ignored, and any error while encoding is swallowed so callers
        // never see a failure; saveString and removeKey follow the same pattern.
        if (!TextUtils.isEmpty(key)) {
            try {
                AppCache.getCache().encode(key, value)
            } catch (e: Throwable) {
            }
        }
    }

    fun saveString(key: String?, value: String?) {
        if (!TextUtils.isEmpty(key)) {
            try {
                AppCache.getCache().encode(key, value)
            } catch (e: Throwable) {
            }
        }
    }

    fun removeKey(key: String?) {
        if (!TextUtils.isEmpty(key)) {
            try {
                AppCache.getCache().remove(key)
            } catch (e: Throwable) {
            }
        }
    }

    @JvmStatic
    fun saveAdmobFillRate(
        adId: String?,
        admobFillRateInstance: AdmobFillRateInstance?
    ) {
        // The key embeds adId, so a null adId is written as key_admob_fill_rate_pre_null.
        PreferenceStore.save(admobFillRateInstance, "key_admob_fill_rate_pre_$adId")
    }

    override fun a(jSONObject: JSONObject?) {
        val id: String? = jSONObject?.optString("id", null)
        // Without an id the response is only logged, and the current profile stays unchanged.
        if (id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        // link and profile_picture are parsed into Uris only when present; otherwise those Profile
        // fields are null.
        val link: String? = jSONObject?.optString("link", null)
        val pictureUri: String? = jSONObject?.optString("profile_picture", null)
        val profile = Profile(
            id,
            jSONObject?.optString("first_name"),
            jSONObject?.optString("middle_name"),
            jSONObject?.optString("last_name"),
            jSONObject?.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (pictureUri != null) Uri.parse(pictureUri) else null
        )
        ProfileManager.Companion.getInstance().setCurrentProfile(profile, true)
    }

    override fun b(facebookException: FacebookException?) {
        // Errors are only logged, and the current profile is not touched.
        Log.e("Profile", "Got unexpected exception: $facebookException")
    }

    fun convert(jsonReader: JsonReader?, scale: Float): Any {
        // Parses a float with FloatParser at scale 1, multiplies it by scale and rounds to the
        // nearest Int; for example 1.6 with scale 2 gives 3.
        return Math.round(FloatParser.INSTANCE.parse(jsonReader, 1f) * scale)
    }

    override fun construct(): Any {
        // Each call returns a fresh, empty LinkedHashMap, so the entries of a deserialized map
        // keep their insertion order.
        return LinkedHashMap<Any?, Any?>()
    }
}
