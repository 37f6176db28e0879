/*
 * Builds the request URLs for the remote price service by appending query strings to the base
 * returned by getService. Each method concatenates its arguments exactly as given, with no
 * encoding, so values must already be URL-safe. Some paths begin with a bare query and others with
 * getjson; each method fixes its own path and task name.
 */
package com.normevan.hargapangan.domain.repository.api;

public class ConfigUrl {
    /**
     * prov fills province_id and tanggal fills date; with priceType 1 the URL ends in
     * price_type_id=1.
     */
    public static String provinceComodity(String prov, String tanggal, int priceType) {
        return getService() + "?option=com_gtpihps&task=json.statProvinceByRegency&date=" + tanggal + "&province_id=" + prov + "&price_type_id=" + priceType ;
    }

    /**
     * Uses the same task as provinceComodity but filters by regency_id; prov does not appear in
     * the URL.
     */
    public static String regencyComodity(String prov, String regency, String tanggal, int priceType) {
        return getService() + "?option=com_gtpihps&task=json.statProvinceByRegency&date=" + tanggal + "&regency_id=" + regency + "&price_type_id=" + priceType;
    }

    /**
     * Only regency, market and date reach the query; provId is not included.
     */
    public  static  String marketComodity (String provId, String regencyId, String marketId, String tanggal) {
        return getService() + "getjson?task=json.statProvinceByRegency&regency_id=" + regencyId + "&market_id=" + marketId+
                "&date=" + tanggal;
    }

    /**
     * Sends regency, market, commodity, date, type, province and price type in that order.
     * commodityId and priceTypeId are ints turned into text by string concatenation.
     */
    public static String priceHistory(String provId, String regencyId, String marketId, int commodityId, String date, int priceTypeId, String type) {
        return getService() + "getjson?task=json.statProvinceByCommodity&regency_id=" + regencyId +
                "&market_id=" + marketId + "&commodity_id=" + commodityId + "&date=" + date + "&type=" + type +
                "&province_id=" + provId + "&price_type_id="+priceTypeId;
    }

    public static String allReferences() {
        return getService() + "getjson?option=com_gtpihps&task=json.references&all=1";
    }

    public static String allCommodity() {
        return getService() + "getjson?option=com_gtpihps&task=json.commodities";
    }

    public static String compareRegencyCommodity(int commodityId, String date, int priceType) {
        return getService() + "?option=com_gtpihps&task=json.statRegencyByCommodity&commodity_id=" + commodityId + "&date=" + date + "&price_type_id=" + priceType;
    }

    /**
     * Unlike compareRegencyCommodity, this uses the getjson path and the national task for the
     * same three inputs.
     */
    public static String compareProvinceCommodity(int commodityId, String date, int priceType){
        return getService() + "getjson?task=json.statNationalByCommodity&commodity_id="+commodityId+"&date="+date+"&price_type_id="+priceType;
    }

    public static String cometchatLogin(){
        return getService() + "plugins/cometchat";
    }
    
    public static String dashboardProvince(String provinceId, String  date, int priceTypeId){
        return getService() + "getjson?option=com_gtpihps&task=json.statFluctuationByProvince&province_id=" + provinceId + "&date=" + date + "&&price_type_id=" + priceTypeId;
    }

    public static String dashboardCommodity(String commodity, String date, int priceTypeId){
        return getService() + "getjson?option=com_gtpihps&task=json.statFluctuationByCommodity&commodity_id=" + commodity + "&date=" + date + "&&price_type_id=" + priceTypeId;
    }

    public static String commodityImages(){
        return getService() + "getjson?task=json.commodityImages";
    }

    public static String getDataProvByReg(String regency, String market, String date){
        return getService() + "getjson?task=json.statProvinceByRegency&regency_id=" +regency+"&market_id="+market+"&date="+date;
    }

    /**
     * Every URL in this class starts with this base. Its trailing slash lets each path be appended
     * directly.
     */
    public static String getService() {
        return "https://hargapangan.id/";
    }

     /**
      * appVersion is placed in the version parameter of the checkVersion task.
      */
     public static String checkAppUpdate(String appVersion) {
        return getService() + "getjson?option=com_gtpihps&task=json.checkVersion&version=" + appVersion;
    }

    /**
     * Yields the same URL as commodityImages.
     */
    public static String imageCommodityReference(){
        return getService() + "getjson?task=json.commodityImages";
    }

    public static String getLatestDate() {
        return getService() + "getjson?option=com_gtpihps&task=json.latestDate";
    }
}
