/*
 * Wraps one private SharedPreferences file for the whole process, reading and writing booleans.
 * init must run before getDefaultInstance, which returns null until then. init stores the
 * application context, so a passed activity is not kept.
 */
package com.zenrolin.mycommon.prefrences;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default settings store; init is called once by the Application. */
public class PreferencesRepository {
    private static PreferencesRepository sDefault;
    private final SharedPreferences preferences;

    private PreferencesRepository(Context context) {
        preferences = context.getSharedPreferences("common_prefs", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        sDefault = new PreferencesRepository(context.getApplicationContext());
    }

    public static PreferencesRepository getDefaultInstance() {
        return sDefault;
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        // apply() writes to disk in the background, and a read made right after still sees the new
        // value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
