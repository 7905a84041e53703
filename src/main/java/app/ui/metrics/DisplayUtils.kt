/*
 * Converts dp values to pixels with the display density, reads the display size from system
 * resources, and picks a localized string from a language-keyed map.
 */
package app.ui.metrics

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import app.locale.LocaleUtils

object DisplayUtils {

    /**
     * Rounds half up by adding 0.5 before truncating, so 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28. Any exception returns 0.
     */
    fun viewDpToPx(dp: Int, contentView: View): Int {
        try
        {
            val scale = contentView.resources.displayMetrics.density
            return ((dp * scale) + 0.5f).toInt()
        }
        catch (e: Exception)
        {

        }

        return 0
    }

    fun contextDpToPx(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return ((dp * scale) + 0.5f).toInt()
    }

    /**
     * Fragment.resources throws when the fragment is not attached, which lands in the catch and
     * returns 0.
     */
    fun fragmentDpToPx(fragment: Fragment, dp: Int): Int {
        try
        {
            val scale = fragment.resources.displayMetrics.density
            return ((dp * scale) + 0.5f).toInt()
        }
        catch (e: Exception)
        {

        }

        return 0
    }

    fun screenHeight(ctx: Context): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun screenWidth(ctx: Context): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Tries the service language first and falls back to "en". An empty value counts as missing,
     * and a null map or no match gives an empty string.
     */
    fun getLocalizedString(map: HashMap<String, String>?): String {
        var result = ""
        var service_language_string = ""
        val enString: String
        if (null != map) {
            service_language_string = map.get(LocaleUtils.getServiceLanguage()) ?: ""
            if (service_language_string.isEmpty()) {
                enString = map.get("en") ?: ""
                result = enString
            } else {
                result = service_language_string
            }
        }
        return result
    }
}
