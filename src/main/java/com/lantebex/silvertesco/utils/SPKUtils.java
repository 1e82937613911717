package com.lantebex.silvertesco.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantebex.silvertesco.MyApp;

/**
 * The app's saved settings (SharedPreferences "silvertesco"): login token, memberId, profile
 * fields and small flags. getS gives "" and getB false for a key never saved.
 */
public class SPKUtils {

    public static final String FILE_NAME = "silvertesco";

    private SPKUtils() {
    }

    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getS(String key) {
        String value = sp().getString(key, "");
        return value == null ? "" : value;
    }

    public static void saveS(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getB(String key) {
        return sp().getBoolean(key, false);
    }

    public static void saveB(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
