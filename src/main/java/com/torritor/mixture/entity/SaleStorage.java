/*
 * Holds one stock record with product, size and color ids, names and codes, prices, counts in
 * pack, box, parts and dozen units, and two prefixed copies of those counts. Because the class
 * extends LitePalSupport, LitePal maps its fields to a local table. Callers fill the fields
 * through setters and read them back, and nothing here computes or cross-checks one field from
 * another. Most String getters turn null into "", three of them turn it into "0", and getSelectNum
 * returns the raw value.
 */
package com.torritor.mixture.entity;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives each instance LitePal's save, update and delete methods, so this
 * object is both a data holder and a row in the local database.
 */
public class SaleStorage extends LitePalSupport {
    /**
     * The key column is declared NOT NULL and UNIQUE, so the database rejects a save of a second
     * record with the same key, or of one whose key was never set. getKey shows an unset key as
     * "", which does not mean an empty key was stored.
     */
    @Column(nullable = false, unique = true)
    private String key;
    /**
     * A plain int, so an id that was never set reads as 0.
     */
    private int id;
    /**
     * pack, box and parts are ints that start at 0, while their edml_ and dml_ counterparts below
     * are Strings, so copying a value between the two groups needs parsing or formatting.
     */
    private int pack;
    private int box;
    private int parts;
    private String product_id;
    private String size_id;
    private String color_id;
    private String origin_color_name;
    private String product_name;
    private String product_no;
    private String size_name;
    private String size_no;
    private String color_name;
    private String color_no;
    private String system_id;
    private String factory_id;
    private String image_path;
    /**
     * dozen, mantissa, capability and quantity are kept as text, so arithmetic on them needs
     * parsing first, and an unset value reads back as "".
     */
    private String dozen;
    private String mantissa;//尾数
    private String capability;//产能
    private String dd_mantissa;
    private String quantity;
    private String wholesale_price;
    private String sale_price;
    private String retail_price;
    private String user_id;
    /**
     * The edml_ group and the dml_ group each repeat pack, box, parts, dozen, capability and item
     * as Strings. The dml_ group also adds quantity and sale_storage.
     */
    private String edml_pack;
    private String edml_box;
    private String edml_parts;
    private String edml_dozen;
    private String edml_capability;
    private String edml_item;
    private String dml_pack;
    private String dml_box;
    private String dml_parts;
    private String dml_dozen;
    private String dml_capability;
    private String dml_item;
    private String dml_quantity;
    private String dml_sale_storage;
    private String product_dozen;
    private String product_capability;
    /**
     * realPrice is the only numeric price and keeps float precision. The wholesale, sale and
     * retail prices are Strings and are not derived from it.
     */
    private float realPrice;
    private String item;
    /**
     * Read through isSelect() and written through setSelect(). Like the other primitives, it
     * starts at false.
     */
    private boolean isSelect;
    private String selectNum;
    private String sale_storage;
    /**
     * An unset add time reads as 0L, so it cannot be told apart from a stored zero.
     */
    private long productAddTime;
    private String totalSelectNum;

    /**
     * The explicit false is the same value a boolean field would get anyway.
     */
    private boolean show_ditto = false;

    public int getBox() {
        return box;
    }

    /**
     * This getter and the String getters after it return "" for null unless a comment says
     * otherwise, so display code can use the result without a null check.
     */
    public String getCapability() {
        return capability == null ? "" : capability;
    }

    public String getColor_id() {
        return color_id == null ? "" : color_id;
    }

    public String getColor_name() {
        return color_name == null ? "" : color_name;
    }

    public String getColor_no() {
        return color_no == null ? "" : color_no;
    }

    public String getDd_mantissa() {
        return dd_mantissa == null ? "" : dd_mantissa;
    }

    public String getDml_box() {
        return dml_box == null ? "" : dml_box;
    }

    /**
     * Unlike most getters, this returns "0" for null, so a numeric parse of the result succeeds.
     * The "" returned by getDml_box and similar getters would make Integer.parseInt throw
     * NumberFormatException.
     */
    public String getDml_capability() {
        return dml_capability == null ? "0" : dml_capability;
    }

    public String getDml_dozen() {
        return dml_dozen == null ? "" : dml_dozen;
    }

    public String getDml_item() {
        return dml_item == null ? "" : dml_item;
    }

    public String getDml_pack() {
        return dml_pack == null ? "" : dml_pack;
    }

    public String getDml_parts() {
        return dml_parts == null ? "" : dml_parts;
    }

    /**
     * For example, after setDml_quantity(null) this returns "0", while getDml_sale_storage() on an
     * unset field returns "".
     */
    public String getDml_quantity() {
        return dml_quantity == null ? "0" : dml_quantity;
    }

    public String getDml_sale_storage() {
        return dml_sale_storage == null ? "" : dml_sale_storage;
    }

    public String getDozen() {
        return dozen == null ? "" : dozen;
    }

    public String getEdml_box() {
        return edml_box == null ? "" : edml_box;
    }

    /**
     * Returns "0" for null, matching getDml_capability. The other edml_ getters return "".
     */
    public String getEdml_capability() {
        return edml_capability == null ? "0" : edml_capability;
    }

    public String getEdml_dozen() {
        return edml_dozen == null ? "" : edml_dozen;
    }

    public String getEdml_item() {
        return edml_item == null ? "" : edml_item;
    }

    public String getEdml_pack() {
        return edml_pack == null ? "" : edml_pack;
    }

    public String getEdml_parts() {
        return edml_parts == null ? "" : edml_parts;
    }

    public String getFactory_id() {
        return factory_id == null ? "" : factory_id;
    }

    public int getId() {
        return id;
    }

    public String getImage_path() {
        return image_path == null ? "" : image_path;
    }

    public String getItem() {
        return item == null ? "" : item;
    }

    /**
     * When the key is unset, this returns "" even though the stored field is still null.
     */
    public String getKey() {
        return key == null ? "" : key;
    }

    public String getMantissa() {
        return mantissa == null ? "" : mantissa;
    }

    public String getOrigin_color_name() {
        return origin_color_name == null ? "" : origin_color_name;
    }

    public int getPack() {
        return pack;
    }

    public int getParts() {
        return parts;
    }

    public long getProductAddTime() {
        return productAddTime;
    }

    public String getProduct_capability() {
        return product_capability == null ? "" : product_capability;
    }

    public String getProduct_dozen() {
        return product_dozen == null ? "" : product_dozen;
    }

    public String getProduct_id() {
        return product_id == null ? "" : product_id;
    }

    public String getProduct_name() {
        return product_name == null ? "" : product_name;
    }

    public String getProduct_no() {
        return product_no == null ? "" : product_no;
    }

    public float getRealPrice() {
        return realPrice;
    }

    public String getRetail_price() {
        return retail_price == null ? "" : retail_price;
    }

    public String getSale_price() {
        return sale_price == null ? "" : sale_price;
    }

    public String getSale_storage() {
        return sale_storage == null ? "" : sale_storage;
    }

    /**
     * Unlike its neighbours, this returns the field unchanged, so an unset value comes back as
     * null, while getTotalSelectNum gives "" in the same case.
     */
    public String getSelectNum() {
        return selectNum;
    }

    public String getSize_id() {
        return size_id == null ? "" : size_id;
    }

    public String getSize_name() {
        return size_name == null ? "" : size_name;
    }

    public String getSize_no() {
        return size_no == null ? "" : size_no;
    }

    public String getSystem_id() {
        return system_id == null ? "" : system_id;
    }

    /**
     * Returns "" for null, so an unset total and a total set to "" look the same to callers.
     */
    public String getTotalSelectNum() {
        return totalSelectNum == null ? "" : totalSelectNum;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public String getWholesale_price() {
        return wholesale_price == null ? "" : wholesale_price;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShow_ditto() {
        return show_ditto;
    }

    /**
     * The int setters accept any value, including negatives, and no range is checked.
     */
    public void setBox(int box) {
        this.box = box;
    }

    /**
     * The String setters store their argument as given, including null. Only the getters
     * substitute "" or "0" when the value is read.
     */
    public void setCapability(String capability) {
        this.capability = capability;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public void setColor_no(String color_no) {
        this.color_no = color_no;
    }

    public void setDd_mantissa(String dd_mantissa) {
        this.dd_mantissa = dd_mantissa;
    }

    public void setDml_box(String dml_box) {
        this.dml_box = dml_box;
    }

    /**
     * A null stored here reads back as "0" through getDml_capability.
     */
    public void setDml_capability(String dml_capability) {
        this.dml_capability = dml_capability;
    }

    public void setDml_dozen(String dml_dozen) {
        this.dml_dozen = dml_dozen;
    }

    public void setDml_item(String dml_item) {
        this.dml_item = dml_item;
    }

    public void setDml_pack(String dml_pack) {
        this.dml_pack = dml_pack;
    }

    public void setDml_parts(String dml_parts) {
        this.dml_parts = dml_parts;
    }

    public void setDml_quantity(String dml_quantity) {
        this.dml_quantity = dml_quantity;
    }

    public void setDml_sale_storage(String dml_sale_storage) {
        this.dml_sale_storage = dml_sale_storage;
    }

    public void setDozen(String dozen) {
        this.dozen = dozen;
    }

    public void setEdml_box(String edml_box) {
        this.edml_box = edml_box;
    }

    public void setEdml_capability(String edml_capability) {
        this.edml_capability = edml_capability;
    }

    public void setEdml_dozen(String edml_dozen) {
        this.edml_dozen = edml_dozen;
    }

    public void setEdml_item(String edml_item) {
        this.edml_item = edml_item;
    }

    public void setEdml_pack(String edml_pack) {
        this.edml_pack = edml_pack;
    }

    public void setEdml_parts(String edml_parts) {
        this.edml_parts = edml_parts;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * Null is accepted here without complaint, but the NOT NULL column rejects it when the record
     * is saved.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setMantissa(String mantissa) {
        this.mantissa = mantissa;
    }

    public void setOrigin_color_name(String origin_color_name) {
        this.origin_color_name = origin_color_name;
    }

    public void setPack(int pack) {
        this.pack = pack;
    }

    public void setParts(int parts) {
        this.parts = parts;
    }

    public void setProductAddTime(long productAddTime) {
        this.productAddTime = productAddTime;
    }

    public void setProduct_capability(String product_capability) {
        this.product_capability = product_capability;
    }

    public void setProduct_dozen(String product_dozen) {
        this.product_dozen = product_dozen;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public void setRealPrice(float realPrice) {
        this.realPrice = realPrice;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSale_storage(String sale_storage) {
        this.sale_storage = sale_storage;
    }

    /**
     * Writes the isSelect field, which isSelect() reads.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Null stays null on read, because getSelectNum applies no default.
     */
    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    public void setShow_ditto(boolean show_ditto) {
        this.show_ditto = show_ditto;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public void setSize_no(String size_no) {
        this.size_no = size_no;
    }

    public void setSystem_id(String system_id) {
        this.system_id = system_id;
    }

    public void setTotalSelectNum(String totalSelectNum) {
        this.totalSelectNum = totalSelectNum;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }
}
