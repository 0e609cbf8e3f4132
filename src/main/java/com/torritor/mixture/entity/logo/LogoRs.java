/*
 * Holds one record's values as plain strings plus one nested LogoPics object, filled through
 * setters and read back through getters. Every String getter turns a null field into the empty
 * string, so readers never see null text, while getPics is the one getter that can return null.
 * Setters store whatever they are given, null included, and no method checks, converts or links
 * any two fields. No call order is required: a fresh object, made by the implicit no-argument
 * constructor, reads back "" from each String getter and null from getPics.
 */
package com.torritor.mixture.entity.logo;

/**
 * Each accessor name is the field name with its first letter raised after get or set, for example
 * access_no with getAccess_no and setAccess_no, so anything that maps properties by accessor name
 * lines up with the field names. equals and hashCode are not overridden, so two objects holding
 * the same values still compare unequal.
 */
public class LogoRs {

    /**
     * All fields start as null and stay null until their setter is called; the getters, not the
     * fields, supply the empty-string default, so code in this class that reads a field directly
     * can still meet null.
     */
    private String access_no;
    private String add_real_name;
    private String add_user;
    private String app_home_content;
    private String app_home_show_type;
    private String app_order_money_at_least;
    private String app_order_quantity_at_least;
    private String auditing_time;
    private String available_capacity;
    private String command_desc;
    private String command_mail_phone;
    private String comments;
    private String create_time;
    private String customer_id;
    /**
     * The dml_ and edml_ fields are independent of the unprefixed app_order fields with the same
     * suffix: each has its own setter and nothing copies values between them.
     */
    private String dml_app_order_money_at_least;
    private String dml_app_order_quantity_at_least;
    private String edit_app_home_content;
    private String edit_comments;
    private String edit_user;
    private String edml_app_order_money_at_least;
    private String edml_app_order_quantity_at_least;
    private String expire_remind_day;
    private String expire_remind_open;
    private String expire_time;
    /**
     * fmd_create_time and fmd_expire_time are stored apart from create_time and expire_time;
     * setting one never updates the other, so a caller that changes a time has to set each related
     * field itself.
     */
    private String fmd_create_time;
    private String fmd_expire_time;
    private String id;
    private String is_auditing;
    private String limited_subscriber;
    /**
     * lock_version is held as text like every other scalar field, so any comparison or increment
     * of it has to parse the string in calling code.
     */
    private String lock_version;
    /**
     * The one non-String field; it has no empty default, so it stays null until setPics is called.
     */
    private LogoPics pics;
    private String pics_path;
    private String printer_ip;
    private String seller_id;
    private String sys_code;
    private String sys_code_desc;
    private String sys_company;
    private String sys_database;
    private String sys_logo;
    private String sys_name;
    private String sys_no;
    private String sys_status;
    private String update_time;

    /**
     * Returns the stored value, or "" when it is null; an empty string set on purpose reads back
     * the same as a value never set, so callers cannot tell the two apart through this getter. The
     * same rule holds for each String getter below.
     */
    public String getAccess_no() {
        return access_no == null ? "" : access_no;
    }

    public String getAdd_real_name() {
        return add_real_name == null ? "" : add_real_name;
    }

    public String getAdd_user() {
        return add_user == null ? "" : add_user;
    }

    public String getApp_home_content() {
        return app_home_content == null ? "" : app_home_content;
    }

    public String getApp_home_show_type() {
        return app_home_show_type == null ? "" : app_home_show_type;
    }

    /**
     * Numeric-looking values come back as text; with no value set this returns "", and passing
     * that to Integer.parseInt or new BigDecimal throws NumberFormatException, so parsing callers
     * should check for empty first.
     */
    public String getApp_order_money_at_least() {
        return app_order_money_at_least == null ? "" : app_order_money_at_least;
    }

    public String getApp_order_quantity_at_least() {
        return app_order_quantity_at_least == null ? "" : app_order_quantity_at_least;
    }

    public String getAuditing_time() {
        return auditing_time == null ? "" : auditing_time;
    }

    public String getAvailable_capacity() {
        return available_capacity == null ? "" : available_capacity;
    }

    public String getCommand_desc() {
        return command_desc == null ? "" : command_desc;
    }

    public String getCommand_mail_phone() {
        return command_mail_phone == null ? "" : command_mail_phone;
    }

    public String getComments() {
        return comments == null ? "" : comments;
    }

    public String getCreate_time() {
        return create_time == null ? "" : create_time;
    }

    public String getCustomer_id() {
        return customer_id == null ? "" : customer_id;
    }

    public String getDml_app_order_money_at_least() {
        return dml_app_order_money_at_least == null ? "" : dml_app_order_money_at_least;
    }

    public String getDml_app_order_quantity_at_least() {
        return dml_app_order_quantity_at_least == null ? "" : dml_app_order_quantity_at_least;
    }

    public String getEdit_app_home_content() {
        return edit_app_home_content == null ? "" : edit_app_home_content;
    }

    public String getEdit_comments() {
        return edit_comments == null ? "" : edit_comments;
    }

    public String getEdit_user() {
        return edit_user == null ? "" : edit_user;
    }

    public String getEdml_app_order_money_at_least() {
        return edml_app_order_money_at_least == null ? "" : edml_app_order_money_at_least;
    }

    public String getEdml_app_order_quantity_at_least() {
        return edml_app_order_quantity_at_least == null ? "" : edml_app_order_quantity_at_least;
    }

    public String getExpire_remind_day() {
        return expire_remind_day == null ? "" : expire_remind_day;
    }

    public String getExpire_remind_open() {
        return expire_remind_open == null ? "" : expire_remind_open;
    }

    public String getExpire_time() {
        return expire_time == null ? "" : expire_time;
    }

    public String getFmd_create_time() {
        return fmd_create_time == null ? "" : fmd_create_time;
    }

    public String getFmd_expire_time() {
        return fmd_expire_time == null ? "" : fmd_expire_time;
    }

    /**
     * id gets the same empty-string default, so an unfilled record yields "" rather than null
     * here; a check for a missing id should test isEmpty, not null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getIs_auditing() {
        return is_auditing == null ? "" : is_auditing;
    }

    public String getLimited_subscriber() {
        return limited_subscriber == null ? "" : limited_subscriber;
    }

    public String getLock_version() {
        return lock_version == null ? "" : lock_version;
    }

    /**
     * Unlike the String getters, this passes the field through unchanged: it returns null when no
     * LogoPics was set, and otherwise the same reference that was stored, not a copy.
     */
    public LogoPics getPics() {
        return pics;
    }

    public String getPics_path() {
        return pics_path == null ? "" : pics_path;
    }

    public String getPrinter_ip() {
        return printer_ip == null ? "" : printer_ip;
    }

    public String getSeller_id() {
        return seller_id == null ? "" : seller_id;
    }

    public String getSys_code() {
        return sys_code == null ? "" : sys_code;
    }

    public String getSys_code_desc() {
        return sys_code_desc == null ? "" : sys_code_desc;
    }

    public String getSys_company() {
        return sys_company == null ? "" : sys_company;
    }

    public String getSys_database() {
        return sys_database == null ? "" : sys_database;
    }

    public String getSys_logo() {
        return sys_logo == null ? "" : sys_logo;
    }

    public String getSys_name() {
        return sys_name == null ? "" : sys_name;
    }

    public String getSys_no() {
        return sys_no == null ? "" : sys_no;
    }

    public String getSys_status() {
        return sys_status == null ? "" : sys_status;
    }

    public String getUpdate_time() {
        return update_time == null ? "" : update_time;
    }

    /**
     * Setters assign without trimming, checking or converting; passing null clears the field,
     * after which the matching getter returns "" again.
     */
    public void setAccess_no(String access_no) {
        this.access_no = access_no;
    }

    public void setAdd_real_name(String add_real_name) {
        this.add_real_name = add_real_name;
    }

    public void setAdd_user(String add_user) {
        this.add_user = add_user;
    }

    public void setApp_home_content(String app_home_content) {
        this.app_home_content = app_home_content;
    }

    public void setApp_home_show_type(String app_home_show_type) {
        this.app_home_show_type = app_home_show_type;
    }

    public void setApp_order_money_at_least(String app_order_money_at_least) {
        this.app_order_money_at_least = app_order_money_at_least;
    }

    public void setApp_order_quantity_at_least(String app_order_quantity_at_least) {
        this.app_order_quantity_at_least = app_order_quantity_at_least;
    }

    public void setAuditing_time(String auditing_time) {
        this.auditing_time = auditing_time;
    }

    public void setAvailable_capacity(String available_capacity) {
        this.available_capacity = available_capacity;
    }

    public void setCommand_desc(String command_desc) {
        this.command_desc = command_desc;
    }

    public void setCommand_mail_phone(String command_mail_phone) {
        this.command_mail_phone = command_mail_phone;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setDml_app_order_money_at_least(String dml_app_order_money_at_least) {
        this.dml_app_order_money_at_least = dml_app_order_money_at_least;
    }

    public void setDml_app_order_quantity_at_least(String dml_app_order_quantity_at_least) {
        this.dml_app_order_quantity_at_least = dml_app_order_quantity_at_least;
    }

    public void setEdit_app_home_content(String edit_app_home_content) {
        this.edit_app_home_content = edit_app_home_content;
    }

    public void setEdit_comments(String edit_comments) {
        this.edit_comments = edit_comments;
    }

    public void setEdit_user(String edit_user) {
        this.edit_user = edit_user;
    }

    public void setEdml_app_order_money_at_least(String edml_app_order_money_at_least) {
        this.edml_app_order_money_at_least = edml_app_order_money_at_least;
    }

    public void setEdml_app_order_quantity_at_least(String edml_app_order_quantity_at_least) {
        this.edml_app_order_quantity_at_least = edml_app_order_quantity_at_least;
    }

    public void setExpire_remind_day(String expire_remind_day) {
        this.expire_remind_day = expire_remind_day;
    }

    public void setExpire_remind_open(String expire_remind_open) {
        this.expire_remind_open = expire_remind_open;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setFmd_create_time(String fmd_create_time) {
        this.fmd_create_time = fmd_create_time;
    }

    public void setFmd_expire_time(String fmd_expire_time) {
        this.fmd_expire_time = fmd_expire_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_auditing(String is_auditing) {
        this.is_auditing = is_auditing;
    }

    public void setLimited_subscriber(String limited_subscriber) {
        this.limited_subscriber = limited_subscriber;
    }

    public void setLock_version(String lock_version) {
        this.lock_version = lock_version;
    }

    /**
     * Stores the given reference as is, so the object passed here and the one later returned by
     * getPics are the same instance; passing null makes getPics return null.
     */
    public void setPics(LogoPics pics) {
        this.pics = pics;
    }

    public void setPics_path(String pics_path) {
        this.pics_path = pics_path;
    }

    public void setPrinter_ip(String printer_ip) {
        this.printer_ip = printer_ip;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setSys_code(String sys_code) {
        this.sys_code = sys_code;
    }

    public void setSys_code_desc(String sys_code_desc) {
        this.sys_code_desc = sys_code_desc;
    }

    public void setSys_company(String sys_company) {
        this.sys_company = sys_company;
    }

    public void setSys_database(String sys_database) {
        this.sys_database = sys_database;
    }

    public void setSys_logo(String sys_logo) {
        this.sys_logo = sys_logo;
    }

    public void setSys_name(String sys_name) {
        this.sys_name = sys_name;
    }

    public void setSys_no(String sys_no) {
        this.sys_no = sys_no;
    }

    public void setSys_status(String sys_status) {
        this.sys_status = sys_status;
    }

    /**
     * Like every other setter, this touches only its own field, so update_time is not set
     * automatically when any other value changes.
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
