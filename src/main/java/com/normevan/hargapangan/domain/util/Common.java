/*
 * Holds the constants and the single static SharedPreferences field that PrefManager and Functions
 * inherit; both build the file name from PACKAGE_NAME plus PREF_NAME.
 */
package com.normevan.hargapangan.domain.util;

import android.content.SharedPreferences;

public class Common {

    public static final String PACKAGE_NAME = "com.normevan.hargapangan";
    public static final String PREF_NAME = "_preferences";
    public static final String PREF_IS_SETUP = "isSetup";
    public static final String PREF_VERSION_NAME = "ver_name";
    /**
     * NormevanUpdateDataManager repeats this value as a literal, so change both together.
     */
    public static final String VERSION_NAME="3.0.4";
    public static final int VERSION_CODE=28;

    public static final String ID_PROVINSI = "province_id";
    public static final String NAMA_PROVINSI = "province";
    public static final String ID_KABUPATEN = "regency_id";
    public static final String NAMA_KABUPATEN = "regency";
    public static final String ID_PASAR = "market_id";
    public static final String NAMA_PASAR = "market";
    public static final String UPDATE_CONDITION = "lastUpdate";

    /**
     * The field is not final and all subclasses share it, so its value holds only the handle from
     * the most recent accessor call.
     */
    public static SharedPreferences sharedPreferences;

}
