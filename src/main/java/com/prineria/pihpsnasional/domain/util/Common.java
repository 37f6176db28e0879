/*
 * Holds the app-wide constants that PrefManager and Functions inherit, plus the one static
 * SharedPreferences handle they both reassign on every call.
 */
package com.prineria.pihpsnasional.domain.util;

import android.content.SharedPreferences;

public class Common {

    /**
     * Not set here; it refers to whichever file the latest PrefManager or Functions call opened,
     * which in these classes is always the PACKAGE_NAME+PREF_NAME file.
     */
    public static SharedPreferences sharedPreferences;

    public static final int    VERSION_CODE = 27;
    /**
     * NormevanUpdateDataManager compares this with the stored name, so changing it makes
     * isVersionDifferent true once.
     */
    public static final String VERSION_NAME = "3.0.4";
    public static final String PACKAGE_NAME = "com.prineria.pihpsnasional";
    public static final String PREF_IS_SETUP = "isSetup";
    public static final String PREF_NAME = "_preferences";
    public static final String NAMA_PROVINSI = "province";
    public static final String ID_PROVINSI = "province_id";
    public static final String NAMA_KABUPATEN = "regency";
    public static final String ID_KABUPATEN = "regency_id";
    public static final String NAMA_PASAR = "market";
    public static final String ID_PASAR = "market_id";
    public static final String PREF_VERSION_NAME = "ver_name";
    public static final String UPDATE_CONDITION = "lastUpdate";

}
