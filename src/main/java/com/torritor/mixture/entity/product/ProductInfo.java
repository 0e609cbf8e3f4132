/*
 * Mutable holder grouping a ProductRS, a nested CUR pair of in and out strings, a ShowField, three
 * boolean flags, request id, status, timezone and day and time strings. Each field has a plain
 * getter and setter that pass values through unchanged, except getShare_url, which turns a null
 * share_url into an empty string. No field is checked or defaulted on write.
 */
package com.torritor.mixture.entity.product;

import com.torritor.mixture.entity.ShowField;

public class ProductInfo {
    private CUR cur;
    private String default_timezone;
    private boolean admin;
    private boolean super_admin;
    private String info;
    private int request_id;
    private ProductRS rs;
    private String share_url;
    private ShowField show_field;
    private int show_price_title;
    private int status;
    private String this_day;
    private String this_time;
    private boolean toolbar_p_id_search;

    public CUR getCur() {
        return cur;
    }

    public String getDefault_timezone() {
        return default_timezone;
    }

    /**
     * Boolean properties use the is prefix for their getters and the set prefix for their setters,
     * so bean-style tools see them as admin, super_admin and toolbar_p_id_search.
     */
    public boolean isAdmin() {
        return admin;
    }

    public boolean isSuper_admin() {
        return super_admin;
    }

    public boolean isToolbar_p_id_search() {
        return toolbar_p_id_search;
    }

    public String getInfo() {
        return info;
    }

    public int getRequest_id() {
        return request_id;
    }

    public ProductRS getRs() {
        return rs;
    }

    /**
     * The only getter that replaces null: if the field was never set or setShare_url(null) was
     * called, this returns "", so callers can concatenate or compare without a null check.
     */
    public String getShare_url() {
        return share_url == null ? "" : share_url;
    }

    public ShowField getShow_field() {
        return show_field;
    }

    public int getShow_price_title() {
        return show_price_title;
    }

    public int getStatus() {
        return status;
    }

    public String getThis_day() {
        return this_day;
    }

    public String getThis_time() {
        return this_time;
    }


    public void setCur(CUR cur) {
        this.cur = cur;
    }

    public void setDefault_timezone(String default_timezone) {
        this.default_timezone = default_timezone;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setSuper_admin(boolean super_admin) {
        this.super_admin = super_admin;
    }

    public void setToolbar_p_id_search(boolean toolbar_p_id_search) {
        this.toolbar_p_id_search = toolbar_p_id_search;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public void setRs(ProductRS rs) {
        this.rs = rs;
    }

    /**
     * Stores the value as given, null included; the empty-string substitution happens only on read
     * in getShare_url.
     */
    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShow_field(ShowField show_field) {
        this.show_field = show_field;
    }

    public void setShow_price_title(int show_price_title) {
        this.show_price_title = show_price_title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThis_day(String this_day) {
        this.this_day = this_day;
    }

    public void setThis_time(String this_time) {
        this.this_time = this_time;
    }

    /**
     * Inner, non-static class: each CUR instance is tied to an enclosing ProductInfo, so code
     * outside must create one as info.new CUR() rather than new CUR(); its in and out strings are
     * stored and returned unchanged.
     */
    public class CUR {

        private String in;
        private String out;

        public String getIn() {
            return in;
        }

        public String getOut() {
            return out;
        }

        public void setIn(String in) {
            this.in = in;
        }

        public void setOut(String out) {
            this.out = out;
        }
    }
}
