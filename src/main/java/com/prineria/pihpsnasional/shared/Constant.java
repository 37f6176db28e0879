/*
 * Groups string and int constants in nested interfaces, whose fields are implicitly public static
 * final.
 */
package com.prineria.pihpsnasional.shared;

public class Constant {

    public interface DashboardType {
        String Province = "province";
        String Commodity = "commodity";
    }

    public interface PriceLevel {
        int Province = 0;
        int Regency = 1;
        int Market = 2;
    }

    public interface Preferences {
        /**
         * This key differs from the update_ref key NormevanUpdateDataManager uses, so the two are
         * stored separately.
         */
        String LatestDate = "latest_date";
    }

    public interface ErrorMessage {
        String IntServerError = "Internal server error.";
        String Connectifity = "Kesalahan sambungan";
    }

    public interface Setting {
        String Notification = "setting_notification";
    }
}
