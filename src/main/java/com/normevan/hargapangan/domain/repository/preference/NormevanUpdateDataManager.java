package com.normevan.hargapangan.domain.repository.preference;

import com.normevan.hargapangan.app.BaseApplication;
import com.normevan.hargapangan.shared.utils.DateUtils;

/**
 * The daily check and the version check below both keep their state as strings in the shared
 * preference file that PrefManager opens.
 */
public class NormevanUpdateDataManager {

    /**
     * Reference data checking last update condition
     * @return true if data not updated yet, false if data have been updated
     */
    public static boolean isUpdateReference(){
        //Check if today is the latest update
        return !PrefManager.getDataStringFromSP(BaseApplication.getAppContext(),"update_ref")
                .equals(DateUtils.getTodayDate());
    }

    /**
     * Update last update on shared preference
     */
    public static void setLastUpdate(){
        // Once this is written, isUpdateReference returns false until the value from
        // DateUtils.getTodayDate changes.
        PrefManager.setDataStringToSP(BaseApplication.getAppContext(),"update_ref", DateUtils.getTodayDate());
    }

    /**
     * The "3.0.4" literal must stay equal to the one in setLatestVersion, or this stays true after
     * every call to it.
     */
    public static boolean isVersionDifferent(){
        return !PrefManager.getDataStringFromSP(BaseApplication.getAppContext(),"version_merge")
                .equals("3.0.4");
    }

    public static void setLatestVersion(){
        PrefManager.setDataStringToSP(BaseApplication.getAppContext(),"version_merge","3.0.4");
    }


}
