/*
 * Groups small stateless helpers that build strings, log and hash values, alongside two callbacks.
 * As a ResultCallback it copies fetched product details into PayUtil.productDetailsCache. As a
 * NumberPicker.Formatter it turns picker values 1 to 12 into US English month names. The other
 * methods keep no state of their own. Several change the StringBuilder, Bundle or HashMap they are
 * given, so the effect stays with the caller's object.
 */
package android.support.v4.media

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.room.util.TableInfo
import billing.ProductInfo
import com.anythink.basead.ui.SdkBannerATView
import com.anythink.core.common.c.t
import com.anythink.core.common.t.l_2
import com.bytedance.sdk.openadsdk.ub.Zh.PjT
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.internal.ads.zzdo
import com.health.luna.business.pay.PayUtil
import com.library.picker.number.NumberPicker
import com.mbridge.msdk.foundation.tools.o0_2
import com.tradplus.ads.common.serialization.parser.JSONLexerBase
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import app.result.ResultCallback

object b_2 : ResultCallback, NumberPicker.Formatter {
    fun A(bundle: Bundle, str: String?) {
        // Stores the current time from zzv.zzC() in milliseconds under key str, replacing any
        // earlier value for that key.
        bundle.putLong(str, zzv.zzC().currentTimeMillis())
    }

    /**
     * Appends the class name and then str3 to the caller's builder; nothing is returned, so the
     * effect lives in sb.
     */
    fun B(cls: Class<*>, sb: StringBuilder, str3: String?) {
        sb.append(cls.getName())
        sb.append(str3)
    }

    fun logError(str: String?, str2: String?, tag: String?) {
        Log.e(tag, StringBuilder(str).append(str2).toString())
    }

    /**
     * Joins str with the Throwable's text form and passes it with tag str2 to o0_2.b, the same
     * sink G uses.
     */
    fun D(str: String?, e: Throwable?, str2: String?) {
        o0_2.b(str2, StringBuilder(str).append(e).toString())
    }

    fun E(str: String?, str2: String?, str3: String?) {
        com.google.android.exoplayer2.util.Log.w(str3.toString(), StringBuilder(str).append(str2).toString())
    }

    /**
     * Here the message is str2 before str, the reverse of E and G, and str3 goes first to
     * zzdo.zzf.
     */
    fun F(str: String?, str2: String, str3: String?) {
        zzdo.zzf(str3, str2 + str)
    }

    fun G(str: String?, str2: String?, str3: String?) {
        o0_2.b(str3, StringBuilder(str).append(str2).toString())
    }

    fun a(i: Int, i2: Int, i3: Int, base: JSONLexerBase?): Char {
        // Reads the lexer character at the sum of the three offsets, so 1, 2 and 3 read index 6;
        // base must be non-null.
        return base!!.charAt((i + i2) + i3)
    }

    fun b(i3: Int, i2: Int, i: Int): Int {
        // Integer.valueOf(i3).hashCode() equals i3, so b(5, 1, 31) is (5 + 1) * 31 = 186; Int
        // overflow wraps silently.
        return (Integer.valueOf(i3).hashCode() + i2) * i
    }

    fun g(j2: Long, i: Int, i1: Int): Int {
        // A Long's hash folds its high and low 32 bits together, so a small value hashes to
        // itself: g(7L, 1, 31) is (7 + 1) * 31 = 248.
        return (j2.hashCode() + i) * i1
    }

    fun h(str: String, i1: Int, i: Int): Int {
        // h("a", 1, 31) gives (97 + 1) * 31 = 3038, since "a" hashes to 97.
        return (str.hashCode() + i1) * i
    }

    fun i(view: SdkBannerATView, str: String?, type: String?): View? {
        // Resolves the id through l_2.a with the banner's own context, then searches the banner's
        // hierarchy; returns null when no view has that id.
        return view.findViewById(l_2.a(view.context, str, type))
    }

    fun j(
        width: Int,
        height: Int,
        verb: Int,
        anchor: Int
    ): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(width, height).apply {
            // Only one rule is added, for example verb RelativeLayout.BELOW with an anchor view
            // id.
            addRule(verb, anchor)
        }
    }

    fun k(): com.anythink.core.d.b_2 {
        return com.anythink.core.d.b_2.a(
            t.b().g()
        )
    }

    fun l(str: String?): PjT {
        return PjT().apply {
            Zh(str)
        }
    }

    fun m(str: String?): com.mbridge.msdk.foundation.same.report.l_2 {
        return com.mbridge.msdk.foundation.same.report.l_2.b_2(str).a()
    }

    @JvmStatic
    fun n(list: List<Any?>, i3: Int): Any? {
        // i3 counts back from the end: 1 gives the last element and list.size gives the first; 0
        // or more than the size throws IndexOutOfBoundsException.
        return list[list.size - i3]
    }

    fun o(i2: Int, str: String?, i1: Int): String {
        return i2.toString() + str + i1
    }

    fun p(i: Int, hex: StringBuilder): String {
        // Appends i as lowercase hex without padding, so 255 adds "ff", and returns the builder's
        // whole text, including any earlier content.
        return hex.append(Integer.toHexString(i)).toString()
    }

    fun formatMillis(millis: Long, format: SimpleDateFormat?): String {
        // format must be non-null. millis is read as epoch milliseconds.
        return format!!.format(Date(millis))
    }

    fun r(str: String?, i0: Int): String {
        return StringBuilder(str).append(i0).toString()
    }

    fun s(str: String?, i0: Int, str2: String?, i2: Int): String {
        return StringBuilder(str).append(i0).append(str2).append(i2).toString()
    }

    fun t(str: String?, str2: String?, str3: String?): String {
        // StringBuilder.append writes a null str2 or str3 as the text "null".
        return StringBuilder(str).append(str2).append(str3).toString()
    }

    fun u(str: String?, str3: String?, str4: String?, str5: String?): String {
        // Kotlin string concatenation likewise turns null parts into "null".
        return str + str3 + str4 + str5
    }

    fun v(
        str: String?,
        str2: String?,
        str3: String?,
        str4: String?,
        str5: String?
    ): String {
        return StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString()
    }

    fun w(
        builder: StringBuilder?,
        i1: Long,
        suffix: String?
    ): String {
        // Appends to the caller's builder, so the result includes whatever the builder held
        // before, and the builder keeps the added text.
        builder!!.append(i1)
        builder.append(suffix)
        return builder.toString()
    }

    fun x(
        builder: StringBuilder?,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?
    ): String {
        builder!!.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        return builder.toString()
    }

    fun y(
        map: HashMap<String, TableInfo.Column>,
        s: String,
        column: TableInfo.Column,
        capacity: Int
    ): HashSet<String> {
        // The column is stored under s, replacing any earlier entry. The returned set is new and
        // empty and has nothing to do with the map; capacity only sizes it.
        map[s] = column
        return HashSet(capacity)
    }

    fun z(
        value: Int,
        map: HashMap<String, Int>,
        key: String,
        value2: Int,
        key2: String,
        value3: Int,
        key3: String,
        value4: Int,
        key4: String
    ) {
        // The puts run in argument order, so if two keys are equal the later value is the one
        // kept.
        map[key] = value
        map[key2] = value2
        map[key3] = value3
        map[key4] = value4
    }

    override fun onResult(isSuccess: Boolean, productDetailList: ArrayList<*>) {
        // A failure leaves the cache as it was. On success a later detail with the same productId
        // replaces the cached one.
        if (isSuccess) {
            // The cast is unchecked. An element that is not a ProductInfo fails with
            // ClassCastException during the loop, after the earlier elements are already cached.
            for (detail in productDetailList as ArrayList<ProductInfo>) {
                PayUtil.productDetailsCache[detail.productId] = detail
            }
        }
    }

    override fun format(i: Int): String? {
        var filteredMonths: String = i.toString()
        // Only 1 to 12 map to names, with 1 giving January; 0, 13 and negative values keep their
        // plain number text.
        if (1 <= i && i < 13) {
            // The US locale fixes English names whatever the device language is.
            val months = DateFormatSymbols(Locale.US).getMonths()
            filteredMonths = months.toList()[i - 1]
        }
        return filteredMonths
    }
}
