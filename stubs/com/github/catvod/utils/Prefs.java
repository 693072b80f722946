/*
 * Stand-in for CatVod's Prefs (com.github.catvod.utils.Prefs, a library no registry serves): the
 * members the TV-box parts call, over the app's default shared preferences.
 */
package com.github.catvod.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornerix.android.tv.App;

public class Prefs {

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences(App.instance.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
