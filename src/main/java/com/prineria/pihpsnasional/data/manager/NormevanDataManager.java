package com.prineria.pihpsnasional.data.manager;

import com.prineria.pihpsnasional.data.module.common.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class NormevanDataManager {

    /**
     * The list order defines the 1-based type codes used by getMarketType(int).
     */
    public static List<String> getMarketType() {
        List<String> list = new ArrayList<>();
        list.add("Pasar Tradisional");
        list.add("Pasar Modern");
        list.add("Pedagang Besar");
        list.add("Produsen");

        return list;
    }

    /**
     * getMarketType
     * @param type - index of item
     * @return string of market type
     * 1 = Pasar Tradisional
     * 2 = Pasar Modern
     * 3 = Pedagang Besar
     * 4 = Produsen
     */
    public static String getMarketType(int type){
        // type is 1-based, so 1 maps to the first entry; 0 or anything above 4 throws
        // IndexOutOfBoundsException.
        return getMarketType().get(type - 1);
    }


    public static List<KeyValue> getPeriods() {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("day", "Harian"));
        list.add(new KeyValue("week", "Mingguan"));
        list.add(new KeyValue("month", "Bulanan"));
        list.add(new KeyValue("year", "Tahunan"));

        return list;
    }

    /**
     * getPeriods
     * @param index - index of item
     * @return string of period key
     */
    public static String getPeriods(int index){
        // Unlike getMarketType(int), index is 0-based, so 0 gives "day" and 3 gives "year".
        return getPeriods().get(index).getKey();
    }
}
