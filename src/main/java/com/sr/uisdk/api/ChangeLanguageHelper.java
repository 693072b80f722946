/*
 * Gives the default locale as the app language, and wraps a context in a copy of its configuration
 * with a locale set.
 */
package com.sr.uisdk.api;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The recorder screens' language: the app's locale, applied to a context. */
public class ChangeLanguageHelper {
    public static Locale getAppLanguage(Context context) {
        return Locale.getDefault();
    }

    public static Context attachBaseContext(Context context, Locale locale) {
        // Copies the configuration so that the original context's configuration stays unchanged.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
