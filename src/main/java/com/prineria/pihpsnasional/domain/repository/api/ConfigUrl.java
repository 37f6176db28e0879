/*
 * Builds the backend request URLs as plain strings, each formed by appending a path and query
 * string to the base returned by getService. The base comes from the pihps.service system property
 * and falls back to a built-in default, so every method follows a changed base without further
 * edits. Arguments are inserted into the query text exactly as given, and int arguments appear as
 * their decimal text.
 */
package com.prineria.pihpsnasional.domain.repository.api;

public class ConfigUrl {

    public static String getService() {
        // The property is read on every call rather than cached, so setting it at run time changes
        // all later URLs. The default ends in a slash, so the paths below append directly.
        return System.getProperty("pihps.service", "http://normevan.example/");
    }

    public static String getLatestDate() {
        return getService() + "getjson?option=com_gtpihps&task=json.latestDate";
    }

    /**
     * Produces the same URL as commodityImages.
     */
    public static String imageCommodityReference() {
        return getService() + "getjson?task=json.commodityImages";
    }

    public static String checkAppUpdate(String ver) {
        return getService() + "getjson?option=com_gtpihps&task=json.checkVersion&version=" + ver;
    }

    public static String getDataProvByReg(String regencyId, String marketId, String tgl) {
        // For example, regencyId "12" and marketId "3" give regency_id=12&market_id=3, followed by
        // &date= and the tgl text.
        return getService() + "getjson?task=json.statProvinceByRegency&regency_id=" + regencyId + "&market_id=" + marketId + "&date=" + tgl;
    }

    public static String commodityImages() {
        return getService() + "getjson?task=json.commodityImages";
    }

    public static String dashboardCommodity(String commodityId, String date, int priceType) {
        // priceType is an int appended as decimal text, so 1 yields price_type_id=1 at the end of
        // the query.
        return getService() + "getjson?option=com_gtpihps&task=json.statFluctuationByCommodity&commodity_id=" + commodityId + "&date=" + date + "&&price_type_id=" + priceType;
    }

    public static String dashboardProvince(String provinceId, String date, int priceType) {
        return getService() + "getjson?option=com_gtpihps&task=json.statFluctuationByProvince&province_id=" + provinceId + "&date=" + date + "&&price_type_id=" + priceType;
    }

    public static String cometchatLogin() {
        return getService() + "plugins/cometchat";
    }

    public static String compareProvinceCommodity(int commodityId, String date, int priceType) {
        // Here the commodity id is an int, so commodityId 5 appears as commodity_id=5.
        return getService() + "getjson?task=json.statNationalByCommodity&commodity_id=" + commodityId + "&date=" + date + "&price_type_id=" + priceType;
    }

    public static String compareRegencyCommodity(int commodityId, String date, int priceType) {
        return getService() + "?option=com_gtpihps&task=json.statRegencyByCommodity&commodity_id=" + commodityId + "&date=" + date + "&price_type_id=" + priceType;
    }

    public static String allCommodity() {
        return getService() + "getjson?option=com_gtpihps&task=json.commodities";
    }

    public static String allReferences() {
        return getService() + "getjson?option=com_gtpihps&task=json.references&all=1";
    }

    public static String priceHistory(String provinceId, String regencyId, String marketId, int commodityId, String date, int priceType, String type) {
        // All seven parameters land in one query string; type is passed through untouched
        // alongside the province, regency and market ids.
        return getService() + "getjson?task=json.statProvinceByCommodity&regency_id=" + regencyId + "&market_id=" + marketId + "&commodity_id=" + commodityId + "&date=" + date + "&type=" + type + "&province_id=" + provinceId + "&price_type_id=" + priceType;
    }

    public static String marketComodity(String provinceId, String regencyId, String marketId, String date) {
        return getService() + "getjson?task=json.statProvinceByRegency&regency_id=" + regencyId + "&market_id=" + marketId + "&date=" + date;
    }

    public static String regencyComodity(String provinceId, String regencyId, String date, int priceType) {
        return getService() + "?option=com_gtpihps&task=json.statProvinceByRegency&date=" + date + "&regency_id=" + regencyId + "&price_type_id=" + priceType;
    }

    public static String provinceComodity(String provinceId, String date, int priceType) {
        // Uses the same task as regencyComodity but selects by province_id instead of regency_id.
        return getService() + "?option=com_gtpihps&task=json.statProvinceByRegency&date=" + date + "&province_id=" + provinceId + "&price_type_id=" + priceType;
    }
}
