/*
 * A Realm-stored market row with its province, regency and price type ids. Only the id and name
 * can be read back through getters.
 */
package com.prineria.pihpsnasional.data.module.common;

import io.realm.RealmObject;

public class Market extends RealmObject {

    private String id;
    private String province_id;
    private String regency_id;
    private String name;
    private String price_type_id;

    /**
     * Realm needs this no-argument constructor to build the objects it loads.
     */
    public Market() {
    }

    public Market(String id, String province_id, String regency_id, String name, String price_type_id) {
        this.id = id;
        this.province_id = province_id;
        this.regency_id = regency_id;
        this.name = name;
        this.price_type_id = price_type_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
