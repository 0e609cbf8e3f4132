/*
 * Holds a company's tax number, contact, two street lines, city, province, country id and name,
 * email, mobile and company name, all as Strings. Every getter returns "" instead of null, so
 * callers can join or display fields, such as the two street lines, without null checks. Setters
 * store values exactly as given.
 */
package com.torritor.mixture.entity;

public class SellerCodeCompany {

    private String tax_no;
    private String contact;
    /**
     * The address is split across street1, street2, city and provinces. None of these parts is
     * required, and an unset part reads back as "".
     */
    private String address_street1;
    private String address_street2;
    private String address_city;
    private String address_provinces;
    private String email;
    private String mobile;
    /**
     * The country id and the country name are stored separately. Nothing here keeps them
     * consistent, so setting one leaves the other unchanged.
     */
    private String country_id;
    private String country_name;
    private String comp_name;


    public String getAddress_city() {
        return address_city == null ? "" : address_city;
    }

    public String getAddress_provinces() {
        return address_provinces == null ? "" : address_provinces;
    }

    public String getAddress_street1() {
        return address_street1 == null ? "" : address_street1;
    }

    public String getAddress_street2() {
        return address_street2 == null ? "" : address_street2;
    }

    public String getComp_name() {
        return comp_name == null ? "" : comp_name;
    }

    public String getContact() {
        return contact == null ? "" : contact;
    }

    public String getCountry_id() {
        return country_id == null ? "" : country_id;
    }

    public String getCountry_name() {
        return country_name == null ? "" : country_name;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getTax_no() {
        return tax_no == null ? "" : tax_no;
    }

    /**
     * Setters do no trimming or validation. A null argument is stored and is only masked by the
     * matching getter.
     */
    public void setAddress_city(String address_city) {
        this.address_city = address_city;
    }

    public void setAddress_provinces(String address_provinces) {
        this.address_provinces = address_provinces;
    }

    public void setAddress_street1(String address_street1) {
        this.address_street1 = address_street1;
    }

    public void setAddress_street2(String address_street2) {
        this.address_street2 = address_street2;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }
}
