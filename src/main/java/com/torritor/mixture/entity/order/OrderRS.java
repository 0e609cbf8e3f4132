/*
 * Holds one order record as mostly text-valued fields, a nested totals object, a list of detail
 * lines and an attached address. Every String getter replaces null with an empty string, so
 * callers can display or join values without null checks, but they cannot tell an unset field from
 * one explicitly set to "". The object-valued getters for the totals and the address hand back
 * whatever was stored, including null, while the detail-list getter substitutes a fresh empty
 * list. Setters only assign, with no validation, parsing or conversion, so numbers, dates and
 * versions stay as the text they were given, and calls may come in any order.
 */
package com.torritor.mixture.entity.order;

import com.torritor.mixture.entity.OrderDetail;
import com.torritor.mixture.entity.address.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderRS {

    /**
     * Read through getId, which turns an unset id into "", so a check for a missing id has to test
     * for the empty string, not for null.
     */
    private String id;
    private String edit_comments;
    private String comments;
    /**
     * order_date and order_date_format are stored separately; nothing in the class derives one
     * from the other, so setting one leaves the other as it was.
     */
    private String order_date;
    private String order_date_format;
    private String client_no;
    private String currency_no;
    private String add_user;
    private String edit_user;
    private String update_time;
    private String create_time;
    private String receive_addr;
    private String edit_receive_addr;
    private String client_name;
    private String currency_name;
    private String add_real_name;
    /**
     * Unlike the String fields, its getter returns this reference unchanged, so it stays null
     * until setDetail_total is called.
     */
    private DetailTotal detail_total;
    private String currency_symbol;
    private String client_iva;
    /**
     * Kept as plain text; the class never compares or increments it, so any use of it happens
     * outside this object.
     */
    private String lock_version;
    private String expect_shipping_date;
    private String currency_id;
    private String comp_email;
    private String employee_id;
    private String client_id;
    /**
     * Returned as stored by getAddition, with no default, so a reader must handle null when no
     * address was set.
     */
    private AddressInfo addition;

    private String app_sale_order_no;
    /**
     * These fmd_ fields sit beside order_date, expect_shipping_date and create_time but are set on
     * their own; updating one of the plain fields does not change its fmd_ counterpart.
     */
    private String fmd_order_date;
    private String fmd_expect_shipping_date;
    private String fmd_create_time;
    private String audits_comments;
    private String app_sale_order_state;
    private String dd_app_sale_order_state;

    private String tip;

    /**
     * Null until setDetail runs; getDetail hides that null behind a new empty list.
     */
    private List<OrderDetail> detail;

    /**
     * Declared as a non-static inner class, so Java requires an enclosing OrderRS to build one, as
     * in order.new DetailTotal(). Its methods read no outer field. Its String getters follow the
     * same null-to-"" rule as the outer class.
     */
    public class DetailTotal {
        private String box;
        private String quantity;
        private String parts;
        private String sum_qua;
        private String item;
        private String dozen;
        private String capability;
        /**
         * The only primitive field in the totals: it starts at 0 and its getter has nothing to
         * substitute, so "never set" and "set to 0" read the same.
         */
        private int total_product;
        private String money;
        private String sum_quantity;

        /**
         * The dml_ fields have separate storage from the plain fields of the same suffix; for
         * example, setMoney does not touch dml_money, so both must be set if both are read.
         */
        private String dml_sum_quantity;
        private String dml_money;
        private String dml_sum_qua;
        private String dml_quantity;
        private String dml_currency_id_rmb;
        private String dml_box;
        private String dml_item;
        private String dml_dozen;
        private String dml_capability;
        private String dml_parts;

        public String getBox() {
            // An unset box reads as "", not null. Code that parses this as a number must handle
            // the empty string itself.
            return box == null ? "" : box;
        }

        public void setBox(String box) {
            this.box = box;
        }

        public String getCapability() {
            return capability == null ? "" : capability;
        }

        public void setCapability(String capability) {
            this.capability = capability;
        }

        /**
         * Follows the same pattern as the plain getters: a null dml_box comes back as "".
         */
        public String getDml_box() {
            return dml_box == null ? "" : dml_box;
        }

        public void setDml_box(String dml_box) {
            this.dml_box = dml_box;
        }

        public String getDml_capability() {
            return dml_capability == null ? "" : dml_capability;
        }

        public void setDml_capability(String dml_capability) {
            this.dml_capability = dml_capability;
        }

        /**
         * This field has no plain counterpart in the class; like the other dml_ getters, it
         * returns "" when unset.
         */
        public String getDml_currency_id_rmb() {
            return dml_currency_id_rmb == null ? "" : dml_currency_id_rmb;
        }

        public void setDml_currency_id_rmb(String dml_currency_id_rmb) {
            this.dml_currency_id_rmb = dml_currency_id_rmb;
        }

        public String getDml_dozen() {
            return dml_dozen == null ? "" : dml_dozen;
        }

        public void setDml_dozen(String dml_dozen) {
            this.dml_dozen = dml_dozen;
        }

        public String getDml_item() {
            return dml_item == null ? "" : dml_item;
        }

        public void setDml_item(String dml_item) {
            this.dml_item = dml_item;
        }

        public String getDml_money() {
            return dml_money == null ? "" : dml_money;
        }

        public void setDml_money(String dml_money) {
            this.dml_money = dml_money;
        }

        public String getDml_parts() {
            return dml_parts == null ? "" : dml_parts;
        }

        public void setDml_parts(String dml_parts) {
            this.dml_parts = dml_parts;
        }

        public String getDml_quantity() {
            return dml_quantity == null ? "" : dml_quantity;
        }

        public void setDml_quantity(String dml_quantity) {
            this.dml_quantity = dml_quantity;
        }

        public String getDml_sum_qua() {
            return dml_sum_qua == null ? "" : dml_sum_qua;
        }

        public void setDml_sum_qua(String dml_sum_qua) {
            this.dml_sum_qua = dml_sum_qua;
        }

        public String getDml_sum_quantity() {
            return dml_sum_quantity == null ? "" : dml_sum_quantity;
        }

        public void setDml_sum_quantity(String dml_sum_quantity) {
            this.dml_sum_quantity = dml_sum_quantity;
        }

        public String getSum_quantity() {
            return sum_quantity == null ? "" : sum_quantity;
        }

        public void setSum_quantity(String sum_quantity) {
            this.sum_quantity = sum_quantity;
        }

        /**
         * money is text, not a numeric type, so any arithmetic on totals has to parse this value,
         * and an unset value arrives as "".
         */
        public String getMoney() {
            return money == null ? "" : money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Returns the stored int directly; an instance whose total was never assigned reports 0.
         */
        public int getTotal_product() {
            return total_product;
        }

        public void setTotal_product(int total_product) {
            this.total_product = total_product;
        }

        public String getDozen() {
            return dozen == null ? "" : dozen;
        }

        public void setDozen(String dozen) {
            this.dozen = dozen;
        }

        public String getItem() {
            return item == null ? "" : item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getParts() {
            return parts == null ? "" : parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }

        public String getQuantity() {
            return quantity == null ? "" : quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getSum_qua() {
            return sum_qua == null ? "" : sum_qua;
        }

        public void setSum_qua(String sum_qua) {
            this.sum_qua = sum_qua;
        }
    }

    /**
     * Outer-class String getters all use the same rule: null becomes "", and any other value,
     * including an empty or blank string, is returned as is.
     */
    public String getAdd_real_name() {
        return add_real_name == null ? "" : add_real_name;
    }

    public void setAdd_real_name(String add_real_name) {
        this.add_real_name = add_real_name;
    }

    public String getAdd_user() {
        return add_user == null ? "" : add_user;
    }

    public void setAdd_user(String add_user) {
        this.add_user = add_user;
    }

    /**
     * No substitution here, so getAddition().something on an order without an address throws a
     * NullPointerException.
     */
    public AddressInfo getAddition() {
        return addition;
    }

    public void setAddition(AddressInfo addition) {
        this.addition = addition;
    }

    public String getApp_sale_order_no() {
        return app_sale_order_no == null ? "" : app_sale_order_no;
    }

    public void setApp_sale_order_no(String app_sale_order_no) {
        this.app_sale_order_no = app_sale_order_no;
    }

    public String getApp_sale_order_state() {
        return app_sale_order_state == null ? "" : app_sale_order_state;
    }

    public void setApp_sale_order_state(String app_sale_order_state) {
        this.app_sale_order_state = app_sale_order_state;
    }

    public String getAudits_comments() {
        return audits_comments == null ? "" : audits_comments;
    }

    public void setAudits_comments(String audits_comments) {
        this.audits_comments = audits_comments;
    }

    public String getClient_id() {
        return client_id == null ? "" : client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_iva() {
        return client_iva == null ? "" : client_iva;
    }

    public void setClient_iva(String client_iva) {
        this.client_iva = client_iva;
    }

    public String getClient_name() {
        return client_name == null ? "" : client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_no() {
        return client_no == null ? "" : client_no;
    }

    public void setClient_no(String client_no) {
        this.client_no = client_no;
    }

    public String getComments() {
        return comments == null ? "" : comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getComp_email() {
        return comp_email == null ? "" : comp_email;
    }

    public void setComp_email(String comp_email) {
        this.comp_email = comp_email;
    }

    public String getCreate_time() {
        return create_time == null ? "" : create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCurrency_id() {
        return currency_id == null ? "" : currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getCurrency_name() {
        return currency_name == null ? "" : currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getCurrency_no() {
        return currency_no == null ? "" : currency_no;
    }

    public void setCurrency_no(String currency_no) {
        this.currency_no = currency_no;
    }

    public String getCurrency_symbol() {
        return currency_symbol == null ? "" : currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    /**
     * Kept apart from app_sale_order_state; setting one state field does not update the other.
     */
    public String getDd_app_sale_order_state() {
        return dd_app_sale_order_state == null ? "" : dd_app_sale_order_state;
    }

    public void setDd_app_sale_order_state(String dd_app_sale_order_state) {
        this.dd_app_sale_order_state = dd_app_sale_order_state;
    }

    /**
     * When detail is null, each call builds a new empty ArrayList that is not stored. Items added
     * to that returned list are lost, and two calls return different list objects. Only after
     * setDetail with a non-null list do calls share one list.
     */
    public List<OrderDetail> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    /**
     * Stores the given reference itself, so later changes the caller makes to that list show
     * through getDetail. Passing null brings back the new-empty-list behaviour.
     */
    public void setDetail(List<OrderDetail> detail) {
        this.detail = detail;
    }

    /**
     * May return null, unlike the String getters; callers reading totals need a null check before
     * calling DetailTotal getters.
     */
    public DetailTotal getDetail_total() {
        return detail_total;
    }

    public void setDetail_total(DetailTotal detail_total) {
        this.detail_total = detail_total;
    }

    public String getEdit_comments() {
        return edit_comments == null ? "" : edit_comments;
    }

    public void setEdit_comments(String edit_comments) {
        this.edit_comments = edit_comments;
    }

    public String getEdit_receive_addr() {
        return edit_receive_addr == null ? "" : edit_receive_addr;
    }

    public void setEdit_receive_addr(String edit_receive_addr) {
        this.edit_receive_addr = edit_receive_addr;
    }

    public String getEdit_user() {
        return edit_user == null ? "" : edit_user;
    }

    public void setEdit_user(String edit_user) {
        this.edit_user = edit_user;
    }

    public String getEmployee_id() {
        return employee_id == null ? "" : employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    /**
     * Returned as raw text with no date parsing, so its format is whatever the setter received,
     * and unset reads as "".
     */
    public String getExpect_shipping_date() {
        return expect_shipping_date == null ? "" : expect_shipping_date;
    }

    public void setExpect_shipping_date(String expect_shipping_date) {
        this.expect_shipping_date = expect_shipping_date;
    }

    public String getFmd_create_time() {
        return fmd_create_time == null ? "" : fmd_create_time;
    }

    public void setFmd_create_time(String fmd_create_time) {
        this.fmd_create_time = fmd_create_time;
    }

    public String getFmd_expect_shipping_date() {
        return fmd_expect_shipping_date == null ? "" : fmd_expect_shipping_date;
    }

    public void setFmd_expect_shipping_date(String fmd_expect_shipping_date) {
        this.fmd_expect_shipping_date = fmd_expect_shipping_date;
    }

    public String getFmd_order_date() {
        return fmd_order_date == null ? "" : fmd_order_date;
    }

    public void setFmd_order_date(String fmd_order_date) {
        this.fmd_order_date = fmd_order_date;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns "" when no version was set, so a caller that sends this back cannot tell an empty
     * version from a missing one.
     */
    public String getLock_version() {
        return lock_version == null ? "" : lock_version;
    }

    public void setLock_version(String lock_version) {
        this.lock_version = lock_version;
    }

    public String getOrder_date() {
        return order_date == null ? "" : order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_date_format() {
        return order_date_format == null ? "" : order_date_format;
    }

    public void setOrder_date_format(String order_date_format) {
        this.order_date_format = order_date_format;
    }

    public String getReceive_addr() {
        return receive_addr == null ? "" : receive_addr;
    }

    public void setReceive_addr(String receive_addr) {
        this.receive_addr = receive_addr;
    }

    /**
     * tip is handled like the other text fields: stored as given and read back as "" when null.
     */
    public String getTip() {
        return tip == null ? "" : tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Last of the plain text fields; update_time and create_time are independent, and neither is
     * filled in automatically by this class.
     */
    public String getUpdate_time() {
        return update_time == null ? "" : update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

}
