/*
 * Reads, writes and clears int, boolean and string values in one private SharedPreferences file,
 * named by joining PACKAGE_NAME and PREF_NAME. Each method opens that file through the given
 * Context, stores the handle in the inherited static sharedPreferences field, and then uses it, so
 * no setup call or call order is needed. Writes go through apply, which returns before the change
 * reaches disk, while a later read in the same process already sees the new value.
 */
package com.prineria.pihpsnasional.app.module.chat.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class Function extends Common {
    public static final String LOGIN_STATUS = "login_status";

    /**
     * The body is empty, so the log text built by the setters has no effect beyond being built.
     */
    public static void TRACE(String Tag, String message) {
    }

    public static void setDataIntTOSP(Context context, String key, int value) {
        TRACE("Common", "setDataIntTOSP: "+value);
        sharedPreferences = context.getSharedPreferences(Common.PACKAGE_NAME + Common.PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent, so a stored 0 and a missing key read the same.
     */
    public static int getDataIntFromSP(Context context, String key) {
        sharedPreferences = context.getSharedPreferences(Common.PACKAGE_NAME + Common.PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    public static void setDataBooleanToSP(Context context, String prefName, boolean data) {
        TRACE("Common", "setDataBooleanToSP: " + data);
        sharedPreferences = context.getSharedPreferences(Common.PACKAGE_NAME + Common.PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(prefName, data);
        editor.apply();
    }


    /**
     * Returns false when the key is absent, so an unset flag reads the same as a stored false.
     */
    public static boolean getDataBooleanFromSP(Context context, String prefName) {
        sharedPreferences = context.getSharedPreferences(Common.PACKAGE_NAME + Common.PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(prefName, false);
    }

    public static void setDataStringToSP(Context context, String prefName, String data) {
        TRACE("Common", "setDataStringToSP: " + data);
        sharedPreferences = context.getSharedPreferences(Common.PACKAGE_NAME + Common.PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefName, data);
        editor.apply();
    }

    /**
     * Returns the empty string rather than null when the key is absent.
     */
    public static String getDataStringFromSP(Context context, String prefName) {
        sharedPreferences = context.getSharedPreferences(Common.PACKAGE_NAME + Common.PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(prefName, "");
    }

    /**
     * Removes every key in the shared file, not only the ones a single caller wrote, so all the
     * getters above fall back to their defaults afterwards.
     */
    public static void clear(Context context) {
        sharedPreferences = context.getSharedPreferences(Common.PACKAGE_NAME + Common.PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }


}
