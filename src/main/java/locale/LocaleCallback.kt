package locale

import android.content.Intent
import com.health.luna.CustomApp
import com.health.luna.ui.main.MainActivity
import java.util.Locale

/** After a language change: the screens start again from the main screen, in the new language. */
class LocaleCallback {
    fun onLocaleApplied(locale: Locale) {
        val app = CustomApp.instance
        app.startActivity(
            Intent(app, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
