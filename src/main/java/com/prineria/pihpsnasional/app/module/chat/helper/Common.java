/*
 * Holds the preference keys, the two parts of the preference file name and the version values used
 * by the chat helpers. Function extends this class, so these static fields are reachable there
 * without qualification.
 */
package com.prineria.pihpsnasional.app.module.chat.helper;

import android.content.SharedPreferences;

public class Common {

    public static final String PACKAGE_NAME = "com.prineria.pihpsnasional";
    public static final String NAMA_PROVINSI = "province";
    public static final String ID_PROVINSI = "province_id";
    public static final String NAMA_KABUPATEN = "regency";
    public static final String ID_KABUPATEN = "regency_id";
    public static final String NAMA_PASAR = "market";
    public static final String ID_PASAR = "market_id";
    /**
     * Function joins PACKAGE_NAME and PREF_NAME into one file name,
     * "com.prineria.pihpsnasional_preferences", used by every helper.
     */
    public static final String PREF_NAME = "_preferences";
    public static final String PREF_IS_SETUP = "isSetup";
    /**
     * This field is static and shared. Each Function helper reassigns it before using it, so it
     * holds whatever handle the most recent call opened.
     */
    public static SharedPreferences sharedPreferences;
    public static final String PREF_VERSION_NAME = "ver_name";
    public static final String VERSION_NAME = "3.0.4";
    public static final int VERSION_CODE = 27;
    public static final String UPDATE_CONDITION = "lastUpdate";
}
