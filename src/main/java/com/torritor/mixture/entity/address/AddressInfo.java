/*
 * Parsed address record with getters only. The fields keep whatever the reply sent, nulls
 * included; only the getters convert, so to callers a missing value and an empty one look the
 * same.
 */
package com.torritor.mixture.entity.address;

/**
 * One delivery address of the user, also sent as the addition of an order. Values may come
 * HTML-escaped. Every getter turns an unset (null) field into "", so the values can go straight
 * into request parameters and text views.
 */
public class AddressInfo {

    private String id;
    private String contact;
    /**
     * mobile and phone are separate fields, and either may be empty.
     */
    private String mobile;
    private String phone;
    private String email;
    /**
     * Three separate country fields, not checked against each other here, so a reply can set one
     * without the others.
     */
    private String country_id;
    private String country_name;
    private String country_code;
    private String provinces;
    private String city;
    private String street1;
    private String street2;
    private String post_code;
    private String client_number;
    private String default_courier;
    /**
     * "1" for the default address, "0" otherwise.
     */
    private String is_default;
    /**
     * Flag text read only through getTo_hide; its values are not interpreted in this class.
     */
    private String to_hide;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getContact() {
        return contact == null ? "" : contact;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getCountry_id() {
        return country_id == null ? "" : country_id;
    }

    public String getCountry_name() {
        return country_name == null ? "" : country_name;
    }

    public String getCountry_code() {
        return country_code == null ? "" : country_code;
    }

    public String getProvinces() {
        return provinces == null ? "" : provinces;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getStreet1() {
        return street1 == null ? "" : street1;
    }

    public String getStreet2() {
        return street2 == null ? "" : street2;
    }

    public String getPost_code() {
        return post_code == null ? "" : post_code;
    }

    public String getClient_number() {
        return client_number == null ? "" : client_number;
    }

    public String getDefault_courier() {
        return default_courier == null ? "" : default_courier;
    }

    /**
     * A missing flag reads as "", not "0", so test with "1".equals rather than comparing with "0".
     */
    public String getIs_default() {
        return is_default == null ? "" : is_default;
    }

    public String getTo_hide() {
        return to_hide == null ? "" : to_hide;
    }
}
