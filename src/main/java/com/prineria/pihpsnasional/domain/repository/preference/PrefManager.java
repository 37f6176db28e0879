/*
 * Stores and reads int, boolean and string values under caller-given keys in one private
 * preference file named PACKAGE_NAME+PREF_NAME. Every method first points the static
 * sharedPreferences field inherited from Common at that file. It then either reads from it or
 * edits it through an editor committed with apply. Functions writes the same file, so values set
 * through either class are seen by the other.
 */
package com.prineria.pihpsnasional.domain.repository.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.prineria.pihpsnasional.domain.util.Common;

public class PrefManager extends Common {

    public static final String LOGIN_STATUS = "login_status";

    public static void setDataIntTOSP(Context context, String key, int data){
        TRACE("Common","setDataIntTOSP: "+data);
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after sees the new value.
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, data);
        editor.apply();
    }

    public static int getDataIntFromSP(Context context, String key){
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        // Returns 0 when the key is missing; a key stored under another type makes getInt throw
        // ClassCastException.
        return sharedPreferences.getInt(key, 0);
    }

    public static void setDataBooleanToSP(Context context, String key, boolean data){
        TRACE("Common","setDataBooleanToSP: "+data);
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static boolean getDataBooleanFromSP(Context context, String key){
        sharedPreferences = context.getSharedPreferences (PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        // Missing keys read as false.
        return sharedPreferences.getBoolean(key, false);
    }

    public static void setDataStringToSP(Context context, String key, String data){
        TRACE("Common","setDataStringToSP: "+data);
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null data removes the key, which getDataStringFromSP then reads as an empty string.
        editor.putString(key, data);
        editor.apply();
    }

    public static String getDataStringFromSP(Context context, String key){
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        // Returns "" for a missing key, so callers such as NormevanUpdateDataManager can call equals
        // on the result.
        return sharedPreferences.getString(key, "");
    }

    /**
     * Removes every key in the file, including the stored update date and version, so both checks
     * in NormevanUpdateDataManager become true.
     */
    public static void clear(Context context) {
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    // Logging is disabled.
    public static void TRACE(String tag, String message) {}

}
