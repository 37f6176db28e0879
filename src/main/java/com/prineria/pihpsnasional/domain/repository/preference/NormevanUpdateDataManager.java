/*
 * Keeps two markers in the app's preference file: the date of the last reference update and the
 * version name last seen. Each check compares the stored string with the current one. Each setter
 * stores the current one, so a check stays true until its setter runs.
 */
package com.prineria.pihpsnasional.domain.repository.preference;

import com.prineria.pihpsnasional.app.BaseApplication;
import com.prineria.pihpsnasional.shared.utils.DateUtils;

public class NormevanUpdateDataManager {

    private final static String KEY_UPDATE_REF="update_ref";
    private final static String KEY_VERSION_REF="version_merge";

    public static boolean isUpdateReference() {
        String oldRef = PrefManager.getDataStringFromSP(BaseApplication.getAppContext(),KEY_UPDATE_REF);
        String currentDate = DateUtils.getTodayDate();

        // A missing key reads as an empty string, so before setLastUpdate ever runs this returns
        // true for any non-empty date.
        return !oldRef.equals(currentDate);
    }

    public static void setLastUpdate(){
        PrefManager.setDataStringToSP(BaseApplication.getAppContext(),KEY_UPDATE_REF,DateUtils.getTodayDate());
    }

    public static boolean isVersionDifferent(){
        String curVersion = PrefManager.getDataStringFromSP(BaseApplication.getAppContext(),KEY_VERSION_REF);
        String newVersion = PrefManager.VERSION_NAME;
        return !curVersion.equals(newVersion);
    }

    public static void setLatestVersion(){
        PrefManager.setDataStringToSP(BaseApplication.getAppContext(),KEY_VERSION_REF, PrefManager.VERSION_NAME);
    }

}
