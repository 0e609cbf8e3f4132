/*
 * Pairs a ShopInfo with a FixedConfig, alongside an id, an info message, a request id and a
 * status. None of the getters substitutes a default, so unset object and String fields read back
 * as null and the int fields as 0.
 */
package com.torritor.mixture.entity;

public class ShopConfig {

    private ShopInfo shopInfo;
    private FixedConfig fixed_config;

    private String id;
    private String info;
    private int request_id;
    private int status;

    public FixedConfig getFixed_config() {
        return fixed_config;
    }

    /**
     * id is a String here, while request_id and status are ints.
     */
    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public int getRequest_id() {
        return request_id;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setFixed_config(FixedConfig fixed_config) {
        this.fixed_config = fixed_config;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
