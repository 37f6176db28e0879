/*
 * Holds fixed preference keys and version values, plus one static SharedPreferences handle that
 * every helper in Function reassigns before it reads or writes.
 */
package com.normevan.hargapangan.app.module.chat.helper;

import android.content.SharedPreferences;

public class Common {

    public static final String PACKAGE_NAME          = "com.normevan.hargapangan";
    /**
     * Function builds the preferences file name as PACKAGE_NAME + "_preferences" with its own
     * literal suffix rather than reading this field.
     */
    public static final String PREF_NAME             = "_preferences";
    public static final String PREF_VERSION_NAME     = "ver_name";
    public static final String PREF_IS_SETUP         = "isSetup";

    public static final String ID_PASAR              = "market_id";
    public static final String ID_KABUPATEN          = "regency_id";
    public static final String ID_PROVINSI           = "province_id";

    public static final String NAMA_PASAR            = "market";
    public static final String NAMA_KABUPATEN        = "regency";
    public static final String NAMA_PROVINSI         = "province";

    public static final String UPDATE_CONDITION      = "lastUpdate";

    public static final String VERSION_NAME          = "3.0.4";
    public static final int VERSION_CODE             = 28;

    /**
     * Stays null until a Function helper runs; each of those helpers then points it at the same
     * private preferences file.
     */
    public static SharedPreferences sharedPreferences = null;
}
