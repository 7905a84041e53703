package app.locale

import android.content.res.Resources
import java.util.Locale

/** The device's own language, whatever the app shows. */
object EasyLanguage {
    fun getLocale(): Locale = Resources.getSystem().configuration.locales[0]

    fun getCountry(): String = getLocale().country
}
