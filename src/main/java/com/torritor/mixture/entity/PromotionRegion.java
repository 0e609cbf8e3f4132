/*
 * Ties one country, given by code, id and name, to a promotion_id. All four are plain Strings with
 * no validation.
 */
package com.torritor.mixture.entity;

public class PromotionRegion {

    private String country_code;
    private String country_id;
    private String country_name;
    private String promotion_id;

    /**
     * Getters return null for any field never set, so callers check before use. Each setter simply
     * replaces the stored value.
     */
    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }
}
