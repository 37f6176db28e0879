/*
 * Offers the same set of accessors as PrefManager, with the same bodies, on the same preference
 * file and the same inherited sharedPreferences field. A value written through either class is
 * read back by the other, and clear from either one wipes keys written by both. Getters return 0,
 * false or "" for absent keys, and setters commit asynchronously with apply.
 */
package com.normevan.hargapangan.domain.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Functions extends Common{

    //LOGIN
    public static final String LOGIN_STATUS="login_status";


    public static void setDataIntTOSP(Context context, String key, int data) {
        TRACE("Common","setDataIntTOSP: " + data);
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, data);
        editor.apply();
    }

    public static int getDataIntFromSP(Context context,String key) {
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);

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
        // An unset key reads as false, which looks the same as a stored false.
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
        // The default "" means callers get a non-null string even for keys never written.
        return sharedPreferences.getString(key, "");
    }


    public static void clear(Context context) {
        sharedPreferences = context.getSharedPreferences(
                PACKAGE_NAME + PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }


    public static void TRACE(String classname, String content){
    }
}
