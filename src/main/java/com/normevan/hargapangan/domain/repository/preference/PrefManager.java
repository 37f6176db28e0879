/*
 * Reads and writes int, boolean and string values by key in one Android SharedPreferences file,
 * and can wipe that file. Each static method opens the file through the Context it is given and
 * stores the handle in the static sharedPreferences field inherited from Common. It then reads or
 * edits through that field, and writers commit with apply.
 */
package com.normevan.hargapangan.domain.repository.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevan.hargapangan.domain.util.Common;

/**
 * Every accessor opens the file named PACKAGE_NAME + PREF_NAME, which is
 * "com.normevan.hargapangan_preferences". Functions uses the same file, so keys written through one
 * class can be read through the other.
 */
public class PrefManager extends Common{

    //LOGIN
    public static final String LOGIN_STATUS="login_status";


    public static void setDataIntTOSP(Context context, String key, int data) {
        TRACE("Common","setDataIntTOSP: " + data);
        // This reassigns the static field shared with Functions, so the handle is whatever the
        // latest accessor of either class opened.
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, data);
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // read straight after this call sees the new value.
        editor.apply();
    }

    public static int getDataIntFromSP(Context context,String key) {
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);

        // An absent key yields 0, so a stored 0 and a missing key look the same.
        return sharedPreferences.getInt(key,0);
    }

    public static void setDataBooleanToSP(Context context, String key, boolean data) {
        TRACE("Common","setDataBooleanToSP: " + data);
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static boolean getDataBooleanFromSP(Context context,String key) {
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    public static void setDataStringToSP(Context context, String key, String data) {
        TRACE("Common","setDataStringToSP: " + data);
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.apply();
    }

    public static String getDataStringFromSP(Context context,String key) {
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);
        // An absent key gives "" rather than null, so NormevanUpdateDataManager can call equals on
        // the result; before any write, isVersionDifferent compares "" with "3.0.4" and reports
        // true.
        return sharedPreferences.getString(key, "");
    }


    public static void clear(Context context) {
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // This removes every key in the file, including update_ref and version_merge.
        editor.clear();
        editor.apply();
    }


    public static void TRACE(String classname, String content){
    }
}
