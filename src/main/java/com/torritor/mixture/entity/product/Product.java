/*
 * Parsed product with getters for every reply field and setters only for the three fit-table cell
 * fields, which SaleColorListBuilder sets on fresh instances.
 */
package com.torritor.mixture.entity.product;

import com.torritor.mixture.entity.Pics;

import java.util.List;

/**
 * One product of a list reply (home, categories, search, wish list). The fit table reuses it for
 * its cells: one colour or size with the quantity in it (color_name, size_name, quantity), and
 * clones it when copying the table.
 */
public class Product implements Cloneable {

    private String id;
    private String product_no;
    private String product_name;
    /**
     * Prices are strings as sent; DecimalUtils reads them as BigDecimal, so their decimals stay
     * exact.
     */
    private String edml_sale_price;
    private String dml_sale_price;
    private String pics_path;
    /**
     * Read with size() unguarded, so the reply must send an array, empty if need be.
     */
    private List<Pics> pics;
    /**
     * 1 when the flag is set.
     */
    private int is_hot;
    /**
     * Int flag like is_hot; 0 when the reply omits it.
     */
    private int is_new;
    private int is_promotion;
    /**
     * "2" fixed promotion price (edml_straight_down), "3" discount in tenths
     * (edml_promotion_discount, e.g. "8" = 20% off).
     */
    private String promotion_product_rule;
    /**
     * Read for rule "2"; text like the prices, so it can go straight to DecimalUtils.
     */
    private String edml_straight_down;
    private String edml_promotion_discount;
    private String shelf;
    private String show_sale_storage;
    /**
     * Stock, compared with the configured show_max_app_storage; may have decimals.
     */
    private double sale_storage;
    /**
     * These three are set only on fit-table cells; on products parsed from a list reply they stay
     * null unless the reply sends them.
     */
    private String color_name;
    private String size_name;
    /**
     * Text, so it can be empty; DecimalUtils reads empty or non-numeric text as 0.
     */
    private String quantity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getId() {
        return id;
    }

    public String getProduct_no() {
        return product_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getEdml_sale_price() {
        return edml_sale_price;
    }

    public String getDml_sale_price() {
        return dml_sale_price;
    }

    public String getPics_path() {
        return pics_path;
    }

    public List<Pics> getPics() {
        return pics;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_promotion() {
        return is_promotion;
    }

    public String getPromotion_product_rule() {
        return promotion_product_rule;
    }

    public String getEdml_straight_down() {
        return edml_straight_down;
    }

    public String getEdml_promotion_discount() {
        return edml_promotion_discount;
    }

    public String getShelf() {
        return shelf;
    }

    public String getShow_sale_storage() {
        return show_sale_storage;
    }

    public double getSale_storage() {
        return sale_storage;
    }

    public String getColor_name() {
        return color_name;
    }

    public String getSize_name() {
        return size_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
