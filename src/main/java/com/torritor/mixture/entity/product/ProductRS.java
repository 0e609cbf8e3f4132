/*
 * Holds one product record as plain fields with getters and setters, and its only logic is four
 * getters that turn null into an empty string. With Gson, each field is matched to the JSON key
 * spelled like the field, except product_id, which is read from and written to the key "id".
 * Because it extends LitePal's LitePalSupport, an instance can also be stored through LitePal.
 * Nested lists and maps hold other entity types: Color, Size, Pics, SaleStorage, PromotionRegion
 * and Detail. Almost every value, including prices, times and quantities, is a String, so callers
 * parse numbers themselves and must expect null for any key the JSON lacked.
 */
package com.torritor.mixture.entity.product;

import com.torritor.mixture.entity.Color;
import com.torritor.mixture.entity.Detail;
import com.torritor.mixture.entity.Pics;
import com.torritor.mixture.entity.Price;
import com.torritor.mixture.entity.PromotionRegion;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.Size;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.litepal.crud.LitePalSupport;

/**
 * 产品
 */
public class ProductRS extends LitePalSupport {

    /**
     * No logic in this class reads any field beyond its own getter and setter, and Gson matches
     * each field to a JSON key with exactly the same spelling, so renaming a field changes which
     * JSON key it reads and writes.
     */
    private String add_real_name;
    private String add_user;
    /**
     * This is the only boolean field, and it stays false when the JSON lacks the key, because Gson
     * leaves fields it does not find at their Java default.
     */
    private boolean allHasPic;
    private String auto_create;
    private String capability;
    private String class_level;
    private String class_name;
    private String class_no;
    /**
     * This is a nested Price object rather than a String like retail_price or sale_price, and it
     * is null when the key is absent.
     */
    private Price client_price;
    private String color;
    /**
     * color holds a single String while color_list holds Color entities, and nothing in this class
     * keeps the two in step.
     */
    private List<Color> color_list;
    private String comments;
    private String comp_email;
    private String create_time;
    private String cube;
    private String cube_high;
    private String cube_long;
    private String cube_wide;
    private String dd_promotion_product_rule;

    /**
     * Each String key maps to its own list of Detail entries, and Gson builds both the map and the
     * lists from a JSON object.
     */
    private Map<String, List<Detail>> detail;
    /**
     * The dml_ fields share suffixes with several plain fields (capability, cube, dozen, the
     * prices, straight_down, weight). They are separate Strings, and no code here links them to
     * the unprefixed ones.
     */
    private String dml_capability;
    private String dml_cube;
    private String dml_cube_high;
    private String dml_cube_long;
    private String dml_cube_wide;
    private String dml_dozen;
    private String dml_instock_price;
    private String dml_promotion_discount;
    private String dml_retail_price;
    private String dml_sale_price;
    private String dml_straight_down;
    private String dml_weight;
    private String dml_wholesale_price;
    private String dozen;
    private String edit_comments;
    private String edit_user;
    /**
     * This group uses the same suffixes as the dml_ group with an edml_ prefix, and the two groups
     * are independent fields with no code relating them.
     */
    private String edml_capability;
    private String edml_cube;
    private String edml_cube_high;
    private String edml_cube_long;
    private String edml_cube_wide;
    private String edml_dozen;
    private String edml_instock_price;
    private String edml_promotion_discount;
    private String edml_retail_price;
    private String edml_sale_price;
    private String edml_straight_down;
    private String edml_weight;
    private String edml_wholesale_price;
    /**
     * Besides client_price, this is the only other Price-typed field, and it is also null when
     * absent.
     */
    private Price fac_price;
    private String factory_id;
    private String factory_iva;
    private String factory_name;
    private String factory_no;
    /**
     * fit is two levels of String-keyed maps, while fit_color and fit_size are one-level
     * String-to-String maps, and all three stay null unless supplied.
     */
    private Map<String, Map<String, String>> fit;
    private Map<String, String> fit_color;
    private Map<String, String> fit_size;
    /**
     * This time, like create_time and update_time, is a plain String, and no format is checked or
     * parsed here.
     */
    private String fmd_create_time;
    private String freight_price;
    private String ingredients;
    private String instock_price;
    /**
     * The four is_ flags are ints rather than booleans, so they read as 0 when the key is absent,
     * and this class gives non-zero values no meaning of its own.
     */
    private int is_collect;
    private int is_hot;
    private int is_new;
    private int is_promotion;
    private String lock_version;
    private String office_price;
    private String parent_id;
    private List<Pics> pics;
    private String pics_path;
    /**
     * Because the field name is upper case, the JSON key must be upper case too, and its accessors
     * are spelled getPRODUCT_FIT and setPRODUCT_FIT.
     */
    private String PRODUCT_FIT;
    private String product_barcode;
    private String product_class_id;
    /**
     * Gson reads and writes this field under the JSON key "id"; a key named product_id in the JSON
     * would not fill it.
     */
    @SerializedName("id")
    private String product_id;
    private String product_id_name;
    private String product_name;
    private String product_no;
    /**
     * promotion_country is a list of bare Strings, while promotion_region holds PromotionRegion
     * entities, and either may be null.
     */
    private List<String> promotion_country;
    private String promotion_discount;
    private String promotion_product_rule;
    private List<PromotionRegion> promotion_region;
    private String properties_name;
    private String properties_value;
    /**
     * quantity and warning_quantity are both Strings, so comparing them needs numeric parsing by
     * the caller, and a non-numeric value would fail there, not here.
     */
    private String quantity;
    private String retail_price;
    private String sale_price;
    /**
     * This holds SaleStorage entities and is null, not empty, when the JSON has no such key.
     */
    private List<SaleStorage> sale_storage;
    private String shelf;
    private String size;
    private List<Size> size_list;
    private String straight_down;
    private String system_id;
    private String to_hide;
    private String update_time;
    private String user_id;
    private String warning_quantity;
    private String weight;
    private String wholesale_price;

    /**
     * Getters return fields as stored, so most return null for a key the JSON lacked. Only
     * getIngredients, getShelf, getSystem_id and getUser_id substitute an empty string.
     */
    public String getAdd_real_name() {
        return add_real_name;
    }

    public String getAdd_user() {
        return add_user;
    }

    public String getAuto_create() {
        return auto_create;
    }

    public String getCapability() {
        return capability;
    }

    public String getClass_level() {
        return class_level;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_no() {
        return class_no;
    }

    public Price getClient_price() {
        return client_price;
    }

    public String getColor() {
        return color;
    }

    /**
     * This returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public List<Color> getColor_list() {
        return color_list;
    }

    public String getComments() {
        return comments;
    }

    public String getComp_email() {
        return comp_email;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCube() {
        return cube;
    }

    public String getCube_high() {
        return cube_high;
    }

    public String getCube_long() {
        return cube_long;
    }

    public String getCube_wide() {
        return cube_wide;
    }

    public String getDd_promotion_product_rule() {
        return dd_promotion_product_rule;
    }

    /**
     * This returns the live map, or null when none was supplied, so callers check for null before
     * looking up a key.
     */
    public Map<String, List<Detail>> getDetail() {
        return detail;
    }

    public String getDml_capability() {
        return dml_capability;
    }

    public String getDml_cube() {
        return dml_cube;
    }

    public String getDml_cube_high() {
        return dml_cube_high;
    }

    public String getDml_cube_long() {
        return dml_cube_long;
    }

    public String getDml_cube_wide() {
        return dml_cube_wide;
    }

    public String getDml_dozen() {
        return dml_dozen;
    }

    public String getDml_instock_price() {
        return dml_instock_price;
    }

    public String getDml_promotion_discount() {
        return dml_promotion_discount;
    }

    public String getDml_retail_price() {
        return dml_retail_price;
    }

    public String getDml_sale_price() {
        return dml_sale_price;
    }

    public String getDml_straight_down() {
        return dml_straight_down;
    }

    public String getDml_weight() {
        return dml_weight;
    }

    public String getDml_wholesale_price() {
        return dml_wholesale_price;
    }

    public String getDozen() {
        return dozen;
    }

    public String getEdit_comments() {
        return edit_comments;
    }

    public String getEdit_user() {
        return edit_user;
    }

    public String getEdml_capability() {
        return edml_capability;
    }

    public String getEdml_cube() {
        return edml_cube;
    }

    public String getEdml_cube_high() {
        return edml_cube_high;
    }

    public String getEdml_cube_long() {
        return edml_cube_long;
    }

    public String getEdml_cube_wide() {
        return edml_cube_wide;
    }

    public String getEdml_dozen() {
        return edml_dozen;
    }

    public String getEdml_instock_price() {
        return edml_instock_price;
    }

    public String getEdml_promotion_discount() {
        return edml_promotion_discount;
    }

    public String getEdml_retail_price() {
        return edml_retail_price;
    }

    public String getEdml_sale_price() {
        return edml_sale_price;
    }

    public String getEdml_straight_down() {
        return edml_straight_down;
    }

    public String getEdml_weight() {
        return edml_weight;
    }

    public String getEdml_wholesale_price() {
        return edml_wholesale_price;
    }

    public Price getFac_price() {
        return fac_price;
    }

    public String getFactory_id() {
        return factory_id;
    }

    public String getFactory_iva() {
        return factory_iva;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public String getFactory_no() {
        return factory_no;
    }

    /**
     * A lookup takes two steps, outer key then inner key, and either step can give null.
     */
    public Map<String, Map<String, String>> getFit() {
        return fit;
    }

    public Map<String, String> getFit_color() {
        return fit_color;
    }

    public Map<String, String> getFit_size() {
        return fit_size;
    }

    public String getFmd_create_time() {
        return fmd_create_time;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public String getIngredients() {
        // A null value comes back as "", so callers can use String methods directly, but they
        // cannot tell an absent value from an empty one.
        return ingredients == null ? "" : ingredients;
    }

    public String getInstock_price() {
        return instock_price;
    }

    /**
     * This returns 0 when the value was never set or the JSON lacked the key.
     */
    public int getIs_collect() {
        return is_collect;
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

    public String getLock_version() {
        return lock_version;
    }

    public String getOffice_price() {
        return office_price;
    }

    public String getPRODUCT_FIT() {
        return PRODUCT_FIT;
    }

    public String getParent_id() {
        return parent_id;
    }

    /**
     * This may return null rather than an empty list, so callers check it before iterating.
     */
    public List<Pics> getPics() {
        return pics;
    }

    public String getPics_path() {
        return pics_path;
    }

    public String getProduct_barcode() {
        return product_barcode;
    }

    public String getProduct_class_id() {
        return product_class_id;
    }

    /**
     * This holds whatever the JSON carried under "id", and it is null if that key was missing.
     */
    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_id_name() {
        return product_id_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_no() {
        return product_no;
    }

    public List<String> getPromotion_country() {
        return promotion_country;
    }

    public String getPromotion_discount() {
        return promotion_discount;
    }

    public String getPromotion_product_rule() {
        return promotion_product_rule;
    }

    public List<PromotionRegion> getPromotion_region() {
        return promotion_region;
    }

    public String getProperties_name() {
        return properties_name;
    }

    public String getProperties_value() {
        return properties_value;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public List<SaleStorage> getSale_storage() {
        return sale_storage;
    }

    public String getShelf() {
        // As with ingredients, null is returned as "", so a missing shelf and an empty shelf look
        // the same to callers.
        return shelf == null ? "" : shelf;
    }

    public String getSize() {
        return size;
    }

    public List<Size> getSize_list() {
        return size_list;
    }

    public String getStraight_down() {
        return straight_down;
    }

    public String getSystem_id() {
        // This getter also maps null to "", so a caller testing for a missing system_id must check
        // isEmpty(), not compare with null.
        return system_id == null ? "" : system_id;
    }

    public String getTo_hide() {
        return to_hide;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        // user_id is masked the same way: null becomes "".
        return user_id == null ? "" : user_id;
    }

    public String getWarning_quantity() {
        return warning_quantity;
    }

    public String getWeight() {
        return weight;
    }

    public String getWholesale_price() {
        return wholesale_price;
    }

    /**
     * The accessor uses the is prefix because the field is a primitive boolean, and it returns
     * false unless the field was set.
     */
    public boolean isAllHasPic() {
        return allHasPic;
    }

    /**
     * Setters store the given reference as it is, without copying or checking it, and null is
     * accepted by every setter.
     */
    public void setAdd_real_name(String add_real_name) {
        this.add_real_name = add_real_name;
    }

    public void setAdd_user(String add_user) {
        this.add_user = add_user;
    }

    public void setAllHasPic(boolean allHasPic) {
        this.allHasPic = allHasPic;
    }

    public void setAuto_create(String auto_create) {
        this.auto_create = auto_create;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public void setClass_level(String class_level) {
        this.class_level = class_level;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_no(String class_no) {
        this.class_no = class_no;
    }

    public void setClient_price(Price client_price) {
        this.client_price = client_price;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColor_list(List<Color> color_list) {
        this.color_list = color_list;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setComp_email(String comp_email) {
        this.comp_email = comp_email;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCube(String cube) {
        this.cube = cube;
    }

    public void setCube_high(String cube_high) {
        this.cube_high = cube_high;
    }

    public void setCube_long(String cube_long) {
        this.cube_long = cube_long;
    }

    public void setCube_wide(String cube_wide) {
        this.cube_wide = cube_wide;
    }

    public void setDd_promotion_product_rule(String dd_promotion_product_rule) {
        this.dd_promotion_product_rule = dd_promotion_product_rule;
    }

    /**
     * This keeps the caller's map, so later edits to that map show up in this object and in
     * anything serialized from it.
     */
    public void setDetail(Map<String, List<Detail>> detail) {
        this.detail = detail;
    }

    public void setDml_capability(String dml_capability) {
        this.dml_capability = dml_capability;
    }

    public void setDml_cube(String dml_cube) {
        this.dml_cube = dml_cube;
    }

    public void setDml_cube_high(String dml_cube_high) {
        this.dml_cube_high = dml_cube_high;
    }

    public void setDml_cube_long(String dml_cube_long) {
        this.dml_cube_long = dml_cube_long;
    }

    public void setDml_cube_wide(String dml_cube_wide) {
        this.dml_cube_wide = dml_cube_wide;
    }

    public void setDml_dozen(String dml_dozen) {
        this.dml_dozen = dml_dozen;
    }

    public void setDml_instock_price(String dml_instock_price) {
        this.dml_instock_price = dml_instock_price;
    }

    public void setDml_promotion_discount(String dml_promotion_discount) {
        this.dml_promotion_discount = dml_promotion_discount;
    }

    public void setDml_retail_price(String dml_retail_price) {
        this.dml_retail_price = dml_retail_price;
    }

    public void setDml_sale_price(String dml_sale_price) {
        this.dml_sale_price = dml_sale_price;
    }

    public void setDml_straight_down(String dml_straight_down) {
        this.dml_straight_down = dml_straight_down;
    }

    public void setDml_weight(String dml_weight) {
        this.dml_weight = dml_weight;
    }

    public void setDml_wholesale_price(String dml_wholesale_price) {
        this.dml_wholesale_price = dml_wholesale_price;
    }

    public void setDozen(String dozen) {
        this.dozen = dozen;
    }

    public void setEdit_comments(String edit_comments) {
        this.edit_comments = edit_comments;
    }

    public void setEdit_user(String edit_user) {
        this.edit_user = edit_user;
    }

    public void setEdml_capability(String edml_capability) {
        this.edml_capability = edml_capability;
    }

    public void setEdml_cube(String edml_cube) {
        this.edml_cube = edml_cube;
    }

    public void setEdml_cube_high(String edml_cube_high) {
        this.edml_cube_high = edml_cube_high;
    }

    public void setEdml_cube_long(String edml_cube_long) {
        this.edml_cube_long = edml_cube_long;
    }

    public void setEdml_cube_wide(String edml_cube_wide) {
        this.edml_cube_wide = edml_cube_wide;
    }

    public void setEdml_dozen(String edml_dozen) {
        this.edml_dozen = edml_dozen;
    }

    public void setEdml_instock_price(String edml_instock_price) {
        this.edml_instock_price = edml_instock_price;
    }

    public void setEdml_promotion_discount(String edml_promotion_discount) {
        this.edml_promotion_discount = edml_promotion_discount;
    }

    public void setEdml_retail_price(String edml_retail_price) {
        this.edml_retail_price = edml_retail_price;
    }

    public void setEdml_sale_price(String edml_sale_price) {
        this.edml_sale_price = edml_sale_price;
    }

    public void setEdml_straight_down(String edml_straight_down) {
        this.edml_straight_down = edml_straight_down;
    }

    public void setEdml_weight(String edml_weight) {
        this.edml_weight = edml_weight;
    }

    public void setEdml_wholesale_price(String edml_wholesale_price) {
        this.edml_wholesale_price = edml_wholesale_price;
    }

    public void setFac_price(Price fac_price) {
        this.fac_price = fac_price;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    public void setFactory_iva(String factory_iva) {
        this.factory_iva = factory_iva;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public void setFactory_no(String factory_no) {
        this.factory_no = factory_no;
    }

    public void setFit(Map<String, Map<String, String>> fit) {
        this.fit = fit;
    }

    public void setFit_color(Map<String, String> fit_color) {
        this.fit_color = fit_color;
    }

    public void setFit_size(Map<String, String> fit_size) {
        this.fit_size = fit_size;
    }

    public void setFmd_create_time(String fmd_create_time) {
        this.fmd_create_time = fmd_create_time;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    /**
     * Storing null is allowed, and getIngredients still returns "" afterwards.
     */
    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public void setInstock_price(String instock_price) {
        this.instock_price = instock_price;
    }

    /**
     * Any int is accepted; no range is checked for the is_ flags.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_promotion(int is_promotion) {
        this.is_promotion = is_promotion;
    }

    public void setLock_version(String lock_version) {
        this.lock_version = lock_version;
    }

    public void setOffice_price(String office_price) {
        this.office_price = office_price;
    }

    /**
     * This setter's name keeps the field's upper-case spelling.
     */
    public void setPRODUCT_FIT(String PRODUCT_FIT) {
        this.PRODUCT_FIT = PRODUCT_FIT;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPics(List<Pics> pics) {
        this.pics = pics;
    }

    public void setPics_path(String pics_path) {
        this.pics_path = pics_path;
    }

    public void setProduct_barcode(String product_barcode) {
        this.product_barcode = product_barcode;
    }

    public void setProduct_class_id(String product_class_id) {
        this.product_class_id = product_class_id;
    }

    /**
     * When this object is written with Gson, this value goes out under the key "id".
     */
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_id_name(String product_id_name) {
        this.product_id_name = product_id_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public void setPromotion_country(List<String> promotion_country) {
        this.promotion_country = promotion_country;
    }

    public void setPromotion_discount(String promotion_discount) {
        this.promotion_discount = promotion_discount;
    }

    public void setPromotion_product_rule(String promotion_product_rule) {
        this.promotion_product_rule = promotion_product_rule;
    }

    public void setPromotion_region(List<PromotionRegion> promotion_region) {
        this.promotion_region = promotion_region;
    }

    public void setProperties_name(String properties_name) {
        this.properties_name = properties_name;
    }

    public void setProperties_value(String properties_value) {
        this.properties_value = properties_value;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSale_storage(List<SaleStorage> sale_storage) {
        this.sale_storage = sale_storage;
    }

    /**
     * A null shelf is stored as null but read back as "" through getShelf.
     */
    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSize_list(List<Size> size_list) {
        this.size_list = size_list;
    }

    public void setStraight_down(String straight_down) {
        this.straight_down = straight_down;
    }

    /**
     * A null stored here reads back as "" through getSystem_id.
     */
    public void setSystem_id(String system_id) {
        this.system_id = system_id;
    }

    public void setTo_hide(String to_hide) {
        this.to_hide = to_hide;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * A null stored here reads back as "" through getUser_id.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWarning_quantity(String warning_quantity) {
        this.warning_quantity = warning_quantity;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Like every price setter, this keeps the String unparsed, so a non-numeric value is stored as
     * it is.
     */
    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }
}
