/*
 * Describes one product entry by its own id, product id, color id and size id, with quantity,
 * dozen, mantissa and capability values, an insert time and an unself value. All ten fields are
 * Strings, and every getter returns "" in place of null, so numeric-looking fields must be checked
 * for "" before parsing. Unlike SaleStorage, it does not extend LitePalSupport, so it has no
 * persistence methods of its own.
 */
package com.torritor.mixture.entity;

public class StorageOutProduct {
    private String id;
    private String product_id;
    /**
     * The counts are Strings. getQuantity gives "" when unset, and Integer.parseInt("") throws
     * NumberFormatException, so callers that parse these values need a fallback.
     */
    private String quantity;
    private String dozen;
    private String mantissa;
    private String capability;
    /**
     * insert_time is kept as the text it was given, with no parsing or format check here.
     */
    private String insert_time;
    private String color_id;
    private String size_id;
    private String unself;

    public String getCapability() {
        return capability == null ? "" : capability;
    }

    public String getColor_id() {
        return color_id == null ? "" : color_id;
    }

    public String getDozen() {
        return dozen == null ? "" : dozen;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getInsert_time() {
        return insert_time == null ? "" : insert_time;
    }

    public String getMantissa() {
        return mantissa == null ? "" : mantissa;
    }

    public String getProduct_id() {
        return product_id == null ? "" : product_id;
    }

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public String getSize_id() {
        return size_id == null ? "" : size_id;
    }

    public String getUnself() {
        return unself == null ? "" : unself;
    }

    /**
     * Setters store null as given, and only the getter masks it as "".
     */
    public void setCapability(String capability) {
        this.capability = capability;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public void setDozen(String dozen) {
        this.dozen = dozen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public void setMantissa(String mantissa) {
        this.mantissa = mantissa;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public void setUnself(String unself) {
        this.unself = unself;
    }
}
