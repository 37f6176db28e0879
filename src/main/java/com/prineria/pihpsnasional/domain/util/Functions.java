/*
 * Matches PrefManager's preference helpers method for method: the same file name, the same
 * defaults and the same apply-based writes, so the two classes read and write one store.
 */
package com.prineria.pihpsnasional.domain.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Functions extends Common {

    public static final String LOGIN_STATUS = "login_status";

    public static void setDataIntTOSP(Context context, String key, int data){
        TRACE("Common","setDataIntTOSP: "+data);
        // Every call reopens the file by name; getSharedPreferences returns the same cached
        // instance for a name within a process, so this costs a lookup, not a reload.
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, data);
        editor.apply();
    }

    public static int getDataIntFromSP(Context context, String key){
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        // A missing key gives 0, so callers cannot tell an unset int from a stored 0.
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
        // A missing key gives false, the same as a stored false.
        return sharedPreferences.getBoolean(key, false);
    }

    public static void setDataStringToSP(Context context, String key, String data){
        TRACE("Common","setDataStringToSP: "+data);
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.apply();
    }

    public static String getDataStringFromSP(Context context, String key){
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        // A missing key gives an empty string rather than null.
        return sharedPreferences.getString(key, "");
    }

    public static void clear(Context context) {
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME+PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // This removes every key, including those written through PrefManager, since both use the
        // same file.
        editor.clear();
        editor.apply();
    }

    // Logging is disabled.
    public static void TRACE(String tag, String message) {}

}
