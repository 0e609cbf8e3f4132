/*
 * Country record parsed from the district list reply, read only through its getters.
 */
package com.torritor.mixture.entity;

/**
 * One country of the district list: id, name and dialling code.
 */
public class Country {

    private String id;
    private String district_name;
    /**
     * Kept as text, so a leading plus or zero survives.
     */
    private String area_code;

    public String getId() {
        return id;
    }

    /**
     * Its first letter files the country under the A-Z index, so it must not be empty.
     */
    public String getDistrict_name() {
        return district_name;
    }

    public String getArea_code() {
        return area_code;
    }
}
