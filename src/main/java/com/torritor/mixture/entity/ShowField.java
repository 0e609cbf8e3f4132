/*
 * Holds nine int values named after retail, sale, instock and wholesale prices, a factory name,
 * and new size, color, class and factory. The class only stores and returns them, so any meaning
 * given to particular numbers is decided by the code that reads them. Unset fields read as 0, so a
 * missing value cannot be told apart from an explicit 0.
 */
package com.torritor.mixture.entity;

public class ShowField {

    /**
     * Every field is a primitive int, so none can be null, and each getter returns the stored
     * number directly.
     */
    private int retail_price;
    private int sale_price;
    private int instock_price;
    private int wholesale_price;
    private int factory_name;
    private int new_size;
    private int new_color;
    private int new_class;
    private int new_factory;

    public int getFactory_name() {
        return factory_name;
    }

    public int getInstock_price() {
        return instock_price;
    }

    public int getNew_class() {
        return new_class;
    }

    public int getNew_color() {
        return new_color;
    }

    public int getNew_factory() {
        return new_factory;
    }

    public int getNew_size() {
        return new_size;
    }

    public int getRetail_price() {
        return retail_price;
    }

    public int getSale_price() {
        return sale_price;
    }

    public int getWholesale_price() {
        return wholesale_price;
    }

    public void setFactory_name(int factory_name) {
        this.factory_name = factory_name;
    }

    public void setInstock_price(int instock_price) {
        this.instock_price = instock_price;
    }

    public void setNew_class(int new_class) {
        this.new_class = new_class;
    }

    public void setNew_color(int new_color) {
        this.new_color = new_color;
    }

    public void setNew_factory(int new_factory) {
        this.new_factory = new_factory;
    }

    public void setNew_size(int new_size) {
        this.new_size = new_size;
    }

    /**
     * Setters accept any int, including negatives, and no range is checked.
     */
    public void setRetail_price(int retail_price) {
        this.retail_price = retail_price;
    }

    public void setSale_price(int sale_price) {
        this.sale_price = sale_price;
    }

    public void setWholesale_price(int wholesale_price) {
        this.wholesale_price = wholesale_price;
    }
}
