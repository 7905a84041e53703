/*
 * Reads the system-wide configuration, not the app's own, to get the first preferred locale.
 */
package app.tint;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleUtils {


    public static String getCountryCode() {

        // Returns the region code, for example "US" for en-US, or an empty string when the locale
        // has no region.
        return getLocale().getCountry();
    }


    /**
     * 获取系统首选的语言区域
     *
     * @return {@link Locale}
     */
    public static Locale getLocale() {

        Configuration configuration = Resources.getSystem().getConfiguration();
        Locale locale = configuration.getLocales().get(0);

        LocaleList locales = configuration.getLocales();
        if (locales.size() > 0) {
            locale = locales.get(0);
        }

        return locale;
    }
}
