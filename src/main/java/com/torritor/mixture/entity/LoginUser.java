/*
 * Holds the signed-in user's profile: a mutable bean of String fields, two int flags and a
 * StoreInfo reference, filled through setters and read through getters. No method checks or
 * converts anything, and each setter stores its argument as given. Most getters return the field
 * as stored, so a value never set reads as null, or as 0 for the int flags. Nine getters instead
 * turn null into "", so their callers cannot tell an unset value from one set to "".
 */
package com.torritor.mixture.entity;

public class LoginUser {
    private String company_id;                  //用户公司id
    private String session_id;                  //用户session_id
    private String doc_rights_owner;            //用户隶属公司
    private String user_id;
    private String user_name;
    private String real_name;
    private String user_type;
    private String digital_format;
    private String lang_set;
    /**
     * The order minimums come as a triple for each of money and quantity: a plain field, a dml_
     * field and an edml_ field. All are Strings, so a caller comparing them with an order total
     * must parse them. Their getters return "" when unset, and Double.parseDouble or new
     * BigDecimal throw on "".
     */
    private String app_order_money_at_least;
    private String dml_app_order_money_at_least;
    private String edml_app_order_money_at_least;
    private String app_order_quantity_at_least;
    private String dml_app_order_quantity_at_least;
    private String edml_app_order_quantity_at_least;
    private String sys_path;
    private String sys_id;
    /**
     * The setter keeps the caller's StoreInfo instance and the getter returns that same object, so
     * changes made through either are shared.
     */
    private StoreInfo store_info;
    /**
     * Both admin flags are ints that read 0 when never set; nothing here limits them to 0 or 1.
     */
    private int super_admin;
    private int is_admin;
    /**
     * The login time is kept as text in whatever format the setter was given; its getter returns
     * "" when it was never set.
     */
    private String ts_app_login_time;
    private String role_id;                     //权限id
    private String role_type;
    /**
     * Kept apart from session_id; no method copies or compares the two, so each must be set on its
     * own.
     */
    private String var_session_id;

    /**
     * Null-to-empty getter: with the field unset this returns "", never null, so a caller can use
     * String methods on the result without a null check.
     */
    public String getApp_order_money_at_least() {
        return app_order_money_at_least == null ? "" : app_order_money_at_least;
    }

    public String getApp_order_quantity_at_least() {
        return app_order_quantity_at_least == null ? "" : app_order_quantity_at_least;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getDigital_format() {
        return digital_format;
    }

    public String getDml_app_order_money_at_least() {
        return dml_app_order_money_at_least == null ? "" : dml_app_order_money_at_least;
    }

    public String getDml_app_order_quantity_at_least() {
        return dml_app_order_quantity_at_least == null ? "" : dml_app_order_quantity_at_least;
    }

    /**
     * Maps null to "" like the minimum getters, unlike getCompany_id, which returns null when the
     * company id is unset.
     */
    public String getDoc_rights_owner() {
        return doc_rights_owner == null ? "" : doc_rights_owner;
    }

    public String getEdml_app_order_money_at_least() {
        return edml_app_order_money_at_least == null ? "" : edml_app_order_money_at_least;
    }

    public String getEdml_app_order_quantity_at_least() {
        return edml_app_order_quantity_at_least == null ? "" : edml_app_order_quantity_at_least;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public String getLang_set() {
        return lang_set;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_type() {
        return role_type;
    }

    /**
     * Returns null when unset, unlike the null-to-empty getters.
     */
    public String getSession_id() {
        return session_id;
    }

    public StoreInfo getStore_info() {
        return store_info;
    }

    public int getSuper_admin() {
        return super_admin;
    }

    public String getSys_id() {
        return sys_id;
    }

    /**
     * Returns "" for an unset path, so joining it with "/x" gives "/x" rather than "null/x".
     */
    public String getSys_path() {
        return sys_path == null ? "" : sys_path;
    }

    public String getTs_app_login_time() {
        return ts_app_login_time == null ? "" : ts_app_login_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVar_session_id() {
        return var_session_id;
    }

    public void setApp_order_money_at_least(String app_order_money_at_least) {
        this.app_order_money_at_least = app_order_money_at_least;
    }

    public void setApp_order_quantity_at_least(String app_order_quantity_at_least) {
        this.app_order_quantity_at_least = app_order_quantity_at_least;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setDigital_format(String digital_format) {
        this.digital_format = digital_format;
    }

    public void setDml_app_order_money_at_least(String dml_app_order_money_at_least) {
        this.dml_app_order_money_at_least = dml_app_order_money_at_least;
    }

    public void setDml_app_order_quantity_at_least(String dml_app_order_quantity_at_least) {
        this.dml_app_order_quantity_at_least = dml_app_order_quantity_at_least;
    }

    public void setDoc_rights_owner(String doc_rights_owner) {
        this.doc_rights_owner = doc_rights_owner;
    }

    public void setEdml_app_order_money_at_least(String edml_app_order_money_at_least) {
        this.edml_app_order_money_at_least = edml_app_order_money_at_least;
    }

    public void setEdml_app_order_quantity_at_least(String edml_app_order_quantity_at_least) {
        this.edml_app_order_quantity_at_least = edml_app_order_quantity_at_least;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public void setLang_set(String lang_set) {
        this.lang_set = lang_set;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setStore_info(StoreInfo store_info) {
        this.store_info = store_info;
    }

    public void setSuper_admin(int super_admin) {
        this.super_admin = super_admin;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }

    public void setSys_path(String sys_path) {
        this.sys_path = sys_path;
    }

    public void setTs_app_login_time(String ts_app_login_time) {
        this.ts_app_login_time = ts_app_login_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVar_session_id(String var_session_id) {
        this.var_session_id = var_session_id;
    }
}
