/*
 * Groups further stateless helpers for float arithmetic, colour and view lookups, Calendar field
 * setting, list access from the end, Base64 encoding, string building, and forwarding events or
 * errors to ad and logging libraries. Nothing is stored between calls. Effects land on the
 * StringBuilder, Calendar, Paint or listener the caller passes in. Several methods force nullable
 * parameters with !!, so they throw NullPointerException when given null.
 */
package android.support.v4.media

import android.content.Context
import android.graphics.Paint
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage
import com.anythink.core.common.c.t
import com.anythink.core.common.t.l_2
import com.anythink.expressad.atsignalcommon.windvane.h_2
import com.anythink.expressad.foundation.h.v_2
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.util.Log
import com.health.luna.repository.CalendarRepository
import com.maticoo.sdk.utils.event.Event
import com.maticoo.sdk.utils.event.EventReportManager
import com.mbridge.msdk.foundation.tools.o0_2
import com.tradplus.ads.base.adapter.TPLoadAdapterListener
import com.tradplus.ads.base.common.TPError
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

object c_2 {
    /**
     * Appends the three strings in order to the caller's builder and returns nothing.
     */
    fun A(sb: StringBuilder, str: String?, str2: String?, str3: String?) {
        sb.append(str)
        sb.append(str2)
        sb.append(str3)
    }

    fun a(f: Float, f2: Float, f3: Float, f4: Float): Float {
        // Subtracts, then divides, then adds: a(10f, 2f, 4f, 1f) is (10 − 2) / 4 + 1 = 3. A zero
        // f3 gives infinity or NaN rather than an exception.
        return ((f - f2) / f3) + f4
    }

    fun b(f: Float): Int {
        // Passes f to v_2.b together with the same t.b().g() value that b_2.k uses.
        return v_2.b(t.b().g(), f)
    }

    fun getColor(colorRes: Int): Int {
        // Resolves the colour through the application context from Utils.getApp(), so no Activity
        // is needed.
        return ContextCompat.getColor(Utils.getApp().applicationContext, colorRes)
    }

    fun d(calendar: Calendar, field: Int, value: Int, field2: Int, value2: Int): Long {
        // Changes the caller's calendar. field is set before field2, and reading timeInMillis
        // recomputes the time from all fields, for example after setting HOUR_OF_DAY to 0 and then
        // MINUTE to 0.
        calendar.set(field, value)
        calendar.set(field2, value2)
        return calendar.timeInMillis
    }

    fun e(page: RedPacketPage, str: String?, type: String?): View? {
        // Same lookup as b_2.i but on a RedPacketPage; returns null when the id is not in its
        // hierarchy.
        return page.findViewById(l_2.a(page.context, str, type))
    }

    fun f(arrayList: ArrayList<Any?>, i2: Int): Any? {
        // i2 must be negative, from −size to −1: −1 returns the last element, and zero or a
        // positive value indexes past the end and throws.
        return arrayList[arrayList.size + i2]
    }

    fun g(list: List<Any?>, i2: Int): Any? {
        // Same rule as f: g(list, −2) returns the second-to-last element.
        return list[list.size + i2]
    }

    fun h(
        context: Context?,
        y: Float,
        sb: StringBuilder,
        str3: String,
        str5: String
    ): String {
        // sb keeps its earlier content, so the whole builder text becomes the replacement, not
        // just the appended value.
        sb.append(l_2.b(context, y))
        // str5 is compiled as a regular expression and every match in str3 is replaced; a $ or \
        // in the replacement text is read as a group reference or an escape.
        return str3.replace(str5.toRegex(), sb.toString())
    }

    fun j(text: String, i2: Int): String {
        // The text is encoded with the platform default charset and i2 is passed as the Base64
        // flags. h_2.a() runs after encoding, and the encoded string is returned unchanged.
        return Base64.encodeToString(text.toByteArray(Charset.defaultCharset()), i2).also {
            h_2.a()
        }
    }

    fun k(
        str: String?,
        i2: Int,
        suffix: String?
    ): String {
        return StringBuilder(str).append(i2).append(suffix).toString()
    }

    fun l(
        str: String?,
        i2: Int,
        str2: String?,
        str3: String?
    ): String {
        return StringBuilder(str).append(i2)
            .append(str2).append(str3).toString()
    }

    fun m(
        str: String?,
        j2: Long,
        str2: String?
    ): String {
        return StringBuilder(str).append(j2)
            .append(str2).toString()
    }

    fun n(str: String?, obj: Any?): String {
        return StringBuilder(str).append(obj).toString()
    }

    fun o(builder: StringBuilder, i2: Int, c: Char): String {
        return builder.append(i2).append(c).toString()
    }

    fun p(
        builder: StringBuilder,
        str: String?,
        str2: String?
    ): String {
        return builder.append(str).append(str2).toString()
    }

    fun q(
        builder: StringBuilder,
        list: List<Any?>?,
        str2: String?
    ): String {
        return builder.append(list).append(str2).toString()
    }

    fun r(
        str: String?,
        i2: Int,
        str2: String?,
        intValue: Int,
        str3: String?
    ): StringBuilder {
        // Returns the builder rather than a String so the caller can keep appending; s does the
        // same.
        return java.lang.StringBuilder(str).append(i2).append(str2).append(intValue).append(str3)
    }

    fun s(
        str: String?,
        i2: Int,
        str2: String?,
        str3: String?,
        str4: String?
    ): StringBuilder {
        return StringBuilder(str).append(i2).append(str2).append(str3).append(str4)
    }

    fun t(i: Int, jSONObject: JSONObject?, eventReportManager: EventReportManager?) {
        // eventReportManager must be non-null; i and the JSON object are wrapped in one Event.
        eventReportManager!!.reportEvent(Event(i, jSONObject))
    }

    fun applyStatusColor(calendarStatus: CalendarRepository.CalendarStatus, context: Context?, paint: Paint?) {
        // Both context and paint must be non-null, and the new colour stays on the paint for all
        // later drawing with it.
        paint!!.color = ContextCompat.getColor(context!!, calendarStatus.colorRes)
    }

    fun v(str: String?, i2: Int, str2: String?) {
        // str must be non-null here. str2 becomes the tag, and a null str2 becomes the text
        // "null".
        Log.w(str2.toString(), StringBuilder(str!!).append(i2).toString())
    }

    @JvmStatic
    fun w(str: String?, tPLoadAdapterListener: TPLoadAdapterListener?) {
        // Wraps the message in a TPError and reports a failed load; the listener must be non-null.
        tPLoadAdapterListener!!.loadAdapterLoadFailed(TPError(str))
    }

    fun x(str: String?, str2: String?, str3: String?) {
        // Unlike b_2.G, this goes to o0_2.a. The message is str followed by str2, and str3 is the
        // tag.
        o0_2.a(str3, StringBuilder(str).append(str2).toString())
    }

    fun y(value: String?, name: String, value2: String?, name2: String, value3: String?, name3: String) {
        // The checks run in order, so the first null value throws NullPointerException naming its
        // parameter from name, name2 or name3, and the later values are not checked.
        Intrinsics.checkNotNullParameter(value, name)
        Intrinsics.checkNotNullParameter(value2, name2)
        Intrinsics.checkNotNullParameter(value3, name3)
    }

    fun z(sb: StringBuilder, i: Int, str: String?, i2: Int, str2: String?) {
        // Appends the four values in order to the caller's builder, with the ints written as
        // decimal text.
        sb.append(i)
        sb.append(str)
        sb.append(i2)
        sb.append(str2)
    }
}
