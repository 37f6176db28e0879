/*
 * Pairs a group name with its list of Commodity items. The constructor and setter store the given
 * list reference as is, so changes the caller makes to that list show through
 * `getCommodityModels`.
 */
package com.normevan.hargapangan.data.module.commodity;

import java.util.List;

public class StickyCommodity {
    String name;
    List<Commodity> commodityModels;

    public StickyCommodity(){

    }

    public StickyCommodity(String name, List<Commodity> commodityModels) {
        this.name = name;
        this.commodityModels = commodityModels;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Commodity> getCommodityModels() {
        return commodityModels;
    }

    public void setCommodityModels(List<Commodity> commodityModels) {
        this.commodityModels = commodityModels;
    }
}
