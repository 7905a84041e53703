/*
 * Resolves the app's language code from the stored user choice, or else from the device locale via
 * EasyLanguage, and falls back to "en" when the code is not in SUPPORTED_LANGUAGES. getLocale maps
 * that code back to a Locale that keeps the device country, and createLocalizedContext applies a
 * Locale to a context. LANGUAGE_BEANS lists the picker entries whose codes feed the stored choice.
 */
package app.locale

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import java.util.Locale

object LocaleUtils {
    /**
     * 获取语言值，不在支持列表中时返回 en
     */
    @JvmStatic
    fun getServiceLanguage(): String {
            // Stays empty when there is no stored choice and EasyLanguage has no locale; the empty
            // string then fails the list lookup and becomes "en".
            var selectedLanguage: String? = ""
            //1.获取用户选择的语言项
            AppSettings.getSelectLang().let {
                // A stored choice is used as it stands but is still checked against the list
                // below, so an unlisted stored code also ends up as "en".
                if (TextUtils.isEmpty(it)) {
                    val locale: Locale? = EasyLanguage.getLocale()
                    if (locale != null) {
                        val language: String = locale.language
                        val country: String? = EasyLanguage.getCountry()
                        // For Chinese, the script suffix of Locale.toString decides the code:
                        // "zh_TW_#Hant" gives "zh_TW" and "zh_CN_#Hans" gives "zh_CN". Without a
                        // script suffix, appCode returns plain "zh".
                        selectedLanguage = if (ZH == language) {
                            if (locale.toString().endsWith("_#Hant")) {
                                language + "_TW"
                            } else if (locale.toString().endsWith("_#Hans")) {
                                language + "_CN"
                            } else {
                                appCode(language, country)
                            }
                        } else {
                            appCode(language, country)
                        }
                    }
                } else {
                    selectedLanguage = it
                }

                // Only exact matches in this list are kept, so "zh_TW" always resolves to "en" and
                // "zh_CN" is kept only when the endsWith check passes.
                var languages = SUPPORTED_LANGUAGES
                if ("aab".endsWith("in")) {
                    languages = ArrayList(languages)
                    languages.add("zh_CN")
                }
                // The lookup uses exact string equality. For example, device "pt" with country
                // "PT" maps to "pt", which is not listed and so becomes "en"; device "in" maps to
                // "id", which is kept.
                if (languages.indexOf(selectedLanguage) == -1) {
                    selectedLanguage = "en"
                }
            }
            // The value is never null here, because it starts as "" and is only given non-null
            // strings.
            return selectedLanguage.toString()
        }

    /** The app's code for a device language: "jp", "kr", "vn", "pt_BR" as the list below names them. */
    private fun appCode(language: String, country: String?): String = when (language) {
        "ja" -> "jp"
        "ko" -> "kr"
        "vi" -> "vn"
        "in" -> "id"
        "pt" -> if (country == "BR") "pt_BR" else language
        else -> language
    }

    /**
     * Recomputes the service language on every call, then turns app codes back into ISO language
     * codes. For example, "jp" on a device with country "US" gives ja_US. Both Chinese codes use a
     * fixed country instead of the device's.
     */
    @JvmStatic
    fun getLocale(): Locale {
        val lan = getServiceLanguage()
        return if (lan == "zh_TW") {
            Locale(ZH, "TW")
        } else if (lan == "zh_CN") {
            Locale(ZH, "CN")
        } else if (lan == "jp") {
            Locale("ja", EasyLanguage.getLocale().country)
        } else if (lan == "es") {
            Locale("es", EasyLanguage.getLocale().country)
        } else if (lan == "pt_BR") {
            Locale("pt", EasyLanguage.getLocale().country)
        } else if (lan == "kr") {
            Locale("ko", EasyLanguage.getLocale().country)
        } else if (lan == "de") {
            Locale("de", EasyLanguage.getLocale().country)
        } else if (lan == "fr") {
            Locale("fr", EasyLanguage.getLocale().country)
        } else if (lan == "it") {
            Locale("it", EasyLanguage.getLocale().country)
        } else if (lan == "in") {
            // Both "in" and "id" produce a Locale whose language is the INDONESIA constant.
            Locale(INDONESIA, EasyLanguage.getLocale().country)
        } else if (lan == "id") {
            Locale(INDONESIA, EasyLanguage.getLocale().country)
        } else if (lan == "th") {
            Locale("th", EasyLanguage.getLocale().country)
        } else if (lan == "ru") {
            Locale("ru", EasyLanguage.getLocale().country)
        } else if (lan == "hi") {
            Locale("hi", EasyLanguage.getLocale().country)
        } else if (lan == "fil") {
            Locale("fil", EasyLanguage.getLocale().country)
        } else if (lan == "vn") {
            Locale("vi", EasyLanguage.getLocale().country)
        } else if (lan == "bn") {
            Locale("bn", EasyLanguage.getLocale().country)
        } else {
            // Every other code, including "en" and "es_la", becomes English with the device
            // country.
            Locale(ENGLISH, EasyLanguage.getLocale().country)
        }
    }

    /**
     * Sets newLocale on the resources' configuration, then installs it as the default LocaleList
     * for the whole process, not just for the returned context.
     */
    @JvmStatic
    fun createLocalizedContext(context: Context, newLocale: Locale): Context {
        val res = context.resources
        val config = res.configuration
        config.setLocale(newLocale)

        val localeList = LocaleList(newLocale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)

        // Only resources read through the returned context follow newLocale, so callers must use
        // this result rather than the context they passed in.
        return context.createConfigurationContext(config)
    }

    /**
     * Codes here must match the strings built in getServiceLanguage exactly.
     */
    @JvmField
    val SUPPORTED_LANGUAGES =
        arrayListOf<String>(
            "en",
            "jp",
            "pt_BR",
            "kr",
            "es", "es_la",
            "fil",
            "fil",
            "vi",
            "de",
            "fr",
            "it",
            "id",
            "th",
            "ru",
            "hi",
            "vn",
            "bn"
        )

    /**
     * Picker entries whose codes must be accepted by getServiceLanguage and understood by getLocale.
     */
    @JvmField
    val LANGUAGE_BEANS =
        arrayListOf<LanguageBean>(
            LanguageBean("en", R.string.App_Language_en, R.mipmap.language_en),
            LanguageBean("jp", R.string.App_Language_jp, R.mipmap.language_ja),
            LanguageBean("pt_BR", R.string.App_Language_pt, R.mipmap.language_pt),
            LanguageBean("kr", R.string.App_Language_kr, R.mipmap.language_ko),
            LanguageBean("es", R.string.App_Language_es, R.mipmap.language_en),
            LanguageBean("de", R.string.App_Language_de, R.mipmap.language_zh),
            LanguageBean("fr", R.string.App_Language_fr, R.mipmap.language_zh),
            LanguageBean("it", R.string.App_Italian, R.mipmap.language_zh),
            LanguageBean("id", R.string.App_Indonesia, R.mipmap.language_zh),
            LanguageBean("th", R.string.App_Language_th, R.mipmap.language_zh),
            LanguageBean("ru", R.string.App_Language_ru, R.mipmap.language_zh),
            LanguageBean("hi", R.string.App_Language_hi, R.mipmap.language_zh),
            LanguageBean("fil", R.string.App_Language_fil, R.mipmap.language_zh),
            LanguageBean("vn", R.string.App_Language_vn, R.mipmap.language_zh),
            LanguageBean("bn", R.string.App_Language_bn, R.mipmap.language_zh)
        )


    /**
     * One picker row: the language code together with the string and drawable resource ids shown
     * for it.
     */
    data class LanguageBean(
        val code: String,
        @StringRes val nameRes: Int,
        @DrawableRes val iconRes: Int
    ) {
        // Prints the resource ids as raw ints under the "LanBean" label.
        override fun toString(): String {
            return "LanBean(lan=$code, name=$nameRes, icon=$iconRes)"
        }
    }

    private const val ENGLISH = "en"
    private const val ZH = "zh"
    /**
     * Language passed to Locale for both the "in" and "id" codes in getLocale.
     */
    private const val INDONESIA = "in"
}
