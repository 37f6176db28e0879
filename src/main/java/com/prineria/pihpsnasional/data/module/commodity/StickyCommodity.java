/*
 * Groups a list of Commodity records under one name. It is a plain holder with no Realm storage or
 * parcelling.
 */
package com.prineria.pihpsnasional.data.module.commodity;

import java.util.List;

public class StickyCommodity {

    String name;
    List<Commodity> commodityModels;

    public StickyCommodity() {
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through here.
     */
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
