/*
 * Holds callback implementations and small static helpers that share no state with each other.
 * Media folder loading, number-picker labels, calendar time, web-view finish and push-token
 * completion each land in their own override. The FolderLoadListener callback writes to
 * ScreenShotHelper.screenshotFolder, and the token callback reads and compares a stored string
 * before uploading. The companion helpers build Bundles and maps, adjust views and layout rules,
 * write log lines, and return single-entry provider iterators. None of them depend on the others
 * having been called first.
 */
package android.support.v4.media

import app.activity.ActivityStackManager
import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.haibin.calendarview.CalendarView
import com.health.luna.network.UserControl
import com.health.luna.screenshot.ScreenShotHelper
import com.health.luna.utils.LogUtil
import com.library.picker.number.NumberPicker
import com.luck.picture.lib.entity.LocalMediaFolder
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.ad.utils.webview.GPWebViewClient
import com.jalvator.ads.admanager.log.AdLog
import com.tencent.mmkv.MMKV
import com.tradplus.ads.common.serialization.parser.JSONScanner
import handler.ServiceHandler
import media.FolderLoadListener
import provider.ServiceFactory
import providerimpl.DefaultServiceFactory
import providerimpl.DefaultServiceHandler
import java.text.DateFormatSymbols
import java.util.Arrays
import java.util.Locale
import java.util.ServiceConfigurationError
import kotlin.jvm.internal.Ref
import tj.e
import app.time.TimeUtils
import util.MmkvStore

class a_2 : FolderLoadListener, CalendarView.OnCurrentTimeListener, NumberPicker.Formatter,
    GPWebViewClient.FinishListener, OnCompleteListener<String> {

    companion object {

        /**
         * Reads the character at the sum of the three offsets, with no bounds check here; for
         * example 2, 3 and 1 read index 6.
         */
        @JvmStatic
        fun b(start: Int, offset: Int, extra: Int, scanner: JSONScanner): Char =
            scanner.charAt(start + offset + extra)

        /**
         * The resolved string is appended to the list before the current activity is looked up,
         * and the returned activity may be null.
         */
        @JvmStatic
        fun c(wrapper: ContextWrapper, resId: Int, message: String?, list: ArrayList<String>): Activity? {
            val string = wrapper.getString(resId)
            list.add(string)
            return ActivityStackManager.getCurrentActivity()
        }

        /**
         * Kotlin string concatenation turns a null part into the text "null", so prefix "a" with
         * suffix null shows "anull".
         */
        @JvmStatic
        fun d(value: String?, message: String?, prefix: String?, suffix: String?, view: AppCompatTextView): Activity? {
            view.setText(prefix + suffix)
            return ActivityStackManager.getCurrentActivity()
        }

        /**
         * Returns a new Bundle holding exactly one string entry; a null key or value is stored as
         * given.
         */
        @JvmStatic
        fun e(key: String?, value: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        /**
         * Builds a one-entry map from the class to the encoder; HashMap accepts a null key, so a
         * null type is stored too.
         */
        @JvmStatic
        fun g(type: Class<*>?, encoder: com.google.firebase.encoders.proto.a_2?): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            map[type] = encoder
            return map
        }

        // Fixed list of service providers
        @JvmStatic
        fun h(): Iterator<ServiceFactory> {
            // Any Throwable raised while building the provider is rethrown as
            // ServiceConfigurationError, keeping the original message and cause; the iterator
            // yields exactly one DefaultServiceFactory.
            try {
                return Arrays.asList<ServiceFactory>(DefaultServiceFactory()).iterator()
            } catch (error: Throwable) {
                throw ServiceConfigurationError(error.message, error)
            }
        }

        /**
         * Hands the result to e.b, then returns a new ObjectRef whose element starts as null.
         */
        @JvmStatic
        fun i(result: Any?): Ref.ObjectRef<Any?> {
            e.b(result)
            return Ref.ObjectRef()
        }

        @JvmStatic
        fun j(value: Long, list: ArrayList<Long>) {
            list.add(value)
        }

        /**
         * getChildAt returns null for an index outside the child range, so setting visibility on
         * it throws.
         */
        @JvmStatic
        fun k(group: ViewGroup, index: Int, message: String?, visibility: Int) {
            val childAt = group.getChildAt(index)
            childAt.visibility = visibility
        }

        @JvmStatic
        fun l(text: String, startIndex: Int, layoutParams: RelativeLayout.LayoutParams, rule: Int) {
            // The rule anchor is the hash code of the suffix from startIndex; "ab" with index 1
            // anchors to "b".hashCode(), which is 98. An index past the end throws.
            layoutParams.addRule(rule, text.substring(startIndex).hashCode())
        }

        @JvmStatic
        fun m(prefix: String, first: String?, second: String?, tag: String?) {
            // Writes one debug line under the given tag, with the three parts joined with no
            // separator.
            AdLog.d(tag, prefix + first + second)
        }

        /**
         * This is a substring test on the fully qualified class name, so "Main" matches both
         * x.MainActivity and x.MainSettingsActivity.
         */
        @JvmStatic
        fun n(activity: Activity, name: String): Boolean =
            activity.javaClass.name.contains(name)

        // Fixed list of service providers
        @JvmStatic
        fun o(): Iterator<ServiceHandler> {
            try {
                // Follows the same wrap-and-rethrow pattern as h, and yields one
                // DefaultServiceHandler.
                return Arrays.asList<ServiceHandler>(DefaultServiceHandler()).iterator()
            } catch (error: Throwable) {
                throw ServiceConfigurationError(error.message, error)
            }
        }
    }

    override fun onLoaded(list: List<LocalMediaFolder>?) {
        // A null list fails at !!. The first folder whose lowercased name is in
        // screenshotFolderNames wins because of the break, and if nothing matches the earlier
        // screenshotFolder value is kept.
        for (folder in list!!) {
            val folderName = folder.folderName
            val locale = Locale.getDefault()
            // Lowercasing uses the default locale, so a match can depend on the device language;
            // Turkish, for example, lowercases "I" to a dotless i.
            val name = folderName.lowercase(locale)
            if (name in ScreenShotHelper.screenshotFolderNames) {
                ScreenShotHelper.screenshotFolder = folder
                break
            }
        }
    }

    // Shows months 1..12 as their abbreviated names
    override fun format(value: Int): String {
        var s = value.toString()
        if (value in 1..12) {
            // Takes full month names and trims them to three characters rather than using short
            // names; 9 gives "September", then "Sep". Values such as 0 or 13 come back as plain
            // digits.
            val months = DateFormatSymbols(Locale.getDefault()).months
            s = months.toList()[value - 1]
            // Names of three characters or fewer, such as "May", are kept whole.
            if (s.length > 3) {
                s = s.substring(0, 3)
            }
        }
        return s
    }

    override fun finish(finished: Boolean) {
        // Passes the flag through unchanged.
        GpUtil.c(finished)
    }

    override fun onComplete(task: Task<String>) {
        // A failed task is only logged; nothing is read or uploaded.
        if (!task.isSuccessful) {
            LogUtil.debugWithTag("Fetching FCM registration token failed", "registerFCMToken")
        } else {
            val result = task.result
            val savedToken = try {
                // Falls back to the default MMKV instance when no cached one is set.
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                // A missing key becomes "", so a first successful fetch with a non-empty token
                // always differs and is uploaded. A read error is also treated as "".
                mmkv.decodeString("key_fcm_token") ?: ""
            } catch (exception: Exception) {
                exception.printStackTrace()
                ""
            }
            // Upload the token only when it differs from the stored one
            if (savedToken != result) {
                UserControl.uploadFcmToken(result!!)
            }
            // This is logged on every successful fetch, whether or not an upload happened.
            LogUtil.debugWithTag("Fetching FCM registration token:$result", "registerFCMToken")
        }
    }

    /**
     * Supplies the calendar's current time from TimeUtils instead of reading the system clock
     * here.
     */
    override fun onCurrentTime(): Long = TimeUtils.currentTimeMillis()
}
