/*
 * Wraps one private SharedPreferences file in static getters and setters for int, boolean and
 * string values, plus a clear of the whole file. Each call reopens the file by name and stores the
 * handle in the field inherited from Common, so no setup call is needed first. Writes go through
 * an editor and apply(), which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.normevan.hargapangan.app.module.chat.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class Function extends Common {

    public static final String LOGIN_STATUS = "login_status";

    //Begin: Shared Preferences
    public static void setDataIntTOSP(Context ctx, String key, int data){
        // TRACE has an empty body, so nothing is logged, though the message string is still built.
        TRACE("Common", "setDataIntTOSP: "+data);
        sharedPreferences = ctx.getSharedPreferences(PACKAGE_NAME + "_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, data);
        editor.apply();
    }

    public static int getDataIntFromSP(Context context, String key){
        // Returns 0 when the key was never stored, so a stored 0 and a missing key look the same.
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    public static void setDataBooleanToSP(Context ctx, String key, boolean data){
        TRACE("Common", "setDataBooleanToSP: "+data);
        sharedPreferences = ctx.getSharedPreferences(PACKAGE_NAME + "_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static boolean getDataBooleanFromSP(Context context, String key){
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME + "_preferences", Context.MODE_PRIVATE);
        // A missing key reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

    public static void setDataStringToSP(Context ctx, String key, String data){
        TRACE("Common", "setDataStringToSP: "+data);
        sharedPreferences = ctx.getSharedPreferences(PACKAGE_NAME + "_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.apply();
    }

    public static String getDataStringFromSP(Context context, String key) {
        sharedPreferences = context.getSharedPreferences(PACKAGE_NAME + "_preferences", Context.MODE_PRIVATE);
        // A missing key reads as the empty string, not null.
        return sharedPreferences.getString(key, "");
    }
    //End: Shared Preferences

    // Logging is disabled in this build.
    public static void TRACE(String className, String messages) {
    }

    /**
     * Removes every key in this file, whatever code wrote it, not only the chat values.
     */
    public static void clear(Context ctx)
    {
        sharedPreferences = ctx.getSharedPreferences(PACKAGE_NAME + "_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
