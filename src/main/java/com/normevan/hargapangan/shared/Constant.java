/*
 * Groups fixed values into nested interfaces, whose fields are implicitly public static final.
 */
package com.normevan.hargapangan.shared;

public class Constant {

    public interface PriceLevel{
        /**
         * The three levels take 0, 1 and 2, so each has a distinct int.
         */
        int Province = 0;
        int Regency = 1;
        int Market = 2;
    }

    public interface DashboardType{
        String Commodity = "commodity";
        String Province = "province";
    }

    public interface Preferences{
        String LatestDate = "latest_date";
    }

    public interface Setting{
        String Notification = "setting_notification";
    }


    public interface ErrorMessage{
        String Connectifity = "Kesalahan sambungan";
        String IntServerError = "Internal server error.";
    }
}
