package locale

import android.content.res.Configuration
import com.health.luna.CustomApp
import java.util.Locale

/** Switches the running app to another locale, then lets the callback rebuild the screens. */
object LocaleChanger {
    fun applyLocale(locale: Locale, flags: Int, callback: LocaleCallback) {
        Locale.setDefault(locale)
        val resources = CustomApp.instance.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
        callback.onLocaleApplied(locale)
    }
}
