package com.prineria.pihpsnasional.data.module.common;

import io.realm.RealmObject;

public class Regency extends RealmObject {

    private String id;
    private String province_id;
    private String name;

    public Regency() {
    }

    /**
     * The third value is passed by the callers as "" and not kept.
     */
    public Regency(String id, String province_id, String unused, String name) {
        this.id = id;
        this.province_id = province_id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
