package android.support.v4.media

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.sqlite.db.SupportSQLiteDatabase
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView
import com.anythink.core.common.c.t
import com.anythink.core.common.t.l_2
import com.health.luna.CustomApp
import com.jalvator.ads.admanager.log.AdLog
import tj.e

object CommonHelper {
    // Appends a string, a long and another string to the builder
    @JvmStatic
    fun appendLong(sb: StringBuilder, s: String?, l: Long, s2: String?) {
        // A null string is appended as the text "null". For example, appendLong(sb, "id=", 42,
        // ";") adds "id=42;".
        sb.append(s)
        sb.append(l)
        sb.append(s2)
    }

    // Appends a string and logs the builder's content with Log.w
    @JvmStatic
    fun appendAndLogWarning(sb: StringBuilder, s: String?, s2: String?) {
        sb.append(s)
        // s2 is the log tag. The message is the whole builder content, not just s.
        Log.w(s2, sb.toString())
    }

    // Appends four strings to the builder
    @JvmStatic
    fun appendFour(sb: StringBuilder, s: String?, s2: String?, s3: String?, s4: String?) {
        sb.append(s)
        sb.append(s2)
        sb.append(s3)
        sb.append(s4)
    }

    // Appends a string and logs the builder's content with AdLog.d
    @JvmStatic
    fun appendAndLogDebug(sb: StringBuilder, s: String?, tag: String) {
        sb.append(s)
        AdLog.d(tag, sb.toString())
    }

    // sin(theta) * scale + offset
    @JvmStatic
    fun sinScaleOffset(theta: Double, scale: Double, offset: Double): Double {
        // Example: theta = PI/2, scale = 3, offset = 1 gives 1.0 * 3 + 1 = 4.0.
        return Math.sin(theta) * scale + offset
    }

    // (value.hashCode() + seed) * multiplier
    @JvmStatic
    fun hashMultiply(value: Float, seed: Int, multiplier: Int): Int {
        // Float.hashCode is the IEEE bit pattern, so 1.0f hashes to 1065353216. The sum and
        // product wrap silently on Int overflow.
        return (value.hashCode() + seed) * multiplier
    }

    // (value / divisor) * 2 + addend
    @JvmStatic
    fun doubleQuotientPlus(value: Int, divisor: Int, addend: Int): Int {
        // Integer division truncates toward zero before doubling, so (7, 2, 1) gives 3 + 3 + 1 =
        // 7, not 8. A divisor of 0 throws ArithmeticException.
        val q = value / divisor
        return q + q + addend
    }

    // Sum of four Ints
    @JvmStatic
    fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int {
        // The sum wraps silently on Int overflow.
        return a + b + c + d
    }

    // Finds a view by resource name and type in the banner view's context
    @JvmStatic
    fun findViewByName(view: ThirdPartyBannerATView, name: String, type: String): View? {
        val resId = l_2.a(view.context, name, type)
        // findViewById returns null when no view under this banner has the id.
        return view.findViewById(resId)
    }

    // Builds the config object from the value returned by t.b().g()
    @JvmStatic
    fun getCurrentConfig(): com.anythink.expressad.foundation.g.d.b_2 {
        val initConfig = t.b()
        val configMap = initConfig.g()
        return com.anythink.expressad.foundation.g.d.b_2.a(configMap)
    }

    // Reads a string resource from the application context
    @JvmStatic
    fun getStringResource(resId: Int, expression: String): String {
        return CustomApp.getContextWrapper().getString(resId)
    }

    // Concatenates a string, an int, a string, an int and a string
    @JvmStatic
    fun concatMixed(a: String, i: Int, b: String?, j: Int, c: String?): String {
        return StringBuilder(a).append(i).append(b).append(j).append(c).toString()
    }

    // Concatenates a string and a long
    @JvmStatic
    fun concatLong(prefix: String, L: Long): String {
        return StringBuilder(prefix).append(L).toString()
    }

    // Concatenates prefix + fragment + suffix
    @JvmStatic
    fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
        // The fragment's toString() is appended, and a null fragment appears as "null".
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    // Concatenates a string and a class
    @JvmStatic
    fun concatClass(prefix: String, clazz: Class<*>?): String {
        return StringBuilder(prefix).append(clazz).toString()
    }

    // Concatenates two strings
    @JvmStatic
    fun concat(a: String, b: String?): String {
        return StringBuilder(a).append(b).toString()
    }

    // Concatenates four strings
    @JvmStatic
    fun concatFour(a: String, b: String?, c: String?, d: String?): String {
        return StringBuilder(a).append(b).append(c).append(d).toString()
    }

    // Appends an int and a string, then returns the builder's content
    @JvmStatic
    fun appendIntAndToString(sb: StringBuilder, num: Int, str: String?): String {
        sb.append(num)
        sb.append(str)
        return sb.toString()
    }

    // Appends a number and replaces every regex match in the template with the builder's content
    @JvmStatic
    fun replaceWithIndex(sb: StringBuilder, idx: Int, template: String, regex: String): String {
        sb.append(idx)
        // regex is compiled on every call. The builder text is the replacement, so any '$' or '\'
        // in it is treated as a group reference or escape. Example: sb "item", idx 3, regex "#"
        // turns "a#b#" into "aitem3bitem3".
        return template.replace(regex.toRegex(), sb.toString())
    }

    // Appends a boolean and a string, then returns the builder's content
    @JvmStatic
    fun appendBooleanAndString(sb: StringBuilder, bool: Boolean, str: String?): String {
        sb.append(bool)
        sb.append(str)
        return sb.toString()
    }

    // Formats a string with the first count arguments
    @JvmStatic
    fun formatArgs(args: Array<out Any?>, count: Int, format: String, expression: String): String {
        // copyOf pads with nulls when count is larger than args.size and drops the extra arguments
        // when it is smaller. A negative count throws. For example, count 3 with 2 args formats
        // the third %s as "null".
        return String.format(format, *args.copyOf(count))
    }

    // Creates a builder with one integer
    @JvmStatic
    fun newBuilderWithInt(num: Int): StringBuilder {
        return StringBuilder().append(num)
    }

    // Creates a builder with one string
    @JvmStatic
    fun newBuilderWithString(s: String?): StringBuilder {
        return StringBuilder().append(s)
    }

    // Creates a builder from prefix + long + suffix
    @JvmStatic
    fun newBuilderWithLong(prefix: String, L: Long, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(L).append(suffix)
    }

    // Creates a builder from a string with four strings appended
    @JvmStatic
    fun newBuilderFromParts(a: String, b: String?, c: String?, d: String?, e: String?): StringBuilder {
        return StringBuilder(a).append(b).append(c).append(d).append(e)
    }

    // Passes the value to e.b, then returns a new empty list
    @JvmStatic
    fun newListChecked(result: Any?): ArrayList<Any> {
        e.b(result)
        // Whatever result is, the returned list is always new and empty.
        return ArrayList()
    }

    // Creates a HashMap with two pairs
    @JvmStatic
    fun newMapOfPairs(k1: String, v1: String, k2: String, v2: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put(k1, v1)
        // If k1 equals k2, v2 overwrites v1 and the map holds one entry.
        map.put(k2, v2)
        return map
    }

    // Applies a StyleSpan to the given range
    @JvmStatic
    fun applyStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
        // setSpan throws IndexOutOfBoundsException when start or end falls outside the builder's
        // text.
        builder.setSpan(StyleSpan(style), start, end, flags)
    }

    // Executes four SQL statements
    @JvmStatic
    fun execSqlStatements(db: SupportSQLiteDatabase, a: String, b: String, c: String, d: String) {
        // Statements run in the given order with no transaction. If one throws, the later ones are
        // not run and the earlier ones stay applied.
        db.execSQL(a)
        db.execSQL(b)
        db.execSQL(c)
        db.execSQL(d)
    }

    // Throws ClassCastException for any non-null value
    @JvmStatic
    fun checkIsNull(value: Any?) {
        // null passes silently, and any non-null value throws.
        if (value != null) throw ClassCastException()
    }
}
