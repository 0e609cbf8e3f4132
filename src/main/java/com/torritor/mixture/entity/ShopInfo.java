/*
 * Holds a shop's system id and name, two logo values, tips text, and command, status and expiry
 * values. It extends BaseEntity, parameterised with its own type. Null handling differs by getter:
 * command_status, dd_command_status, is_expire and tips return "" when unset, while command,
 * logo_path, sys_id, sys_logo and sys_name return null.
 */
package com.torritor.mixture.entity;

public class ShopInfo extends BaseEntity<ShopInfo> {

    private String sys_id;
    /**
     * These fields share names with SellerCodeData's fields, but command_status is a String here
     * rather than an int, so values copied between the two classes need converting.
     */
    private String command_status;
    private String command;
    private String dd_command_status;
    private String is_expire;
    private String sys_name;
    /**
     * logo_path and sys_logo are separate fields with separate accessors, so setting one does not
     * affect the other.
     */
    private String logo_path;
    private String sys_logo;
    private String tips;

    /**
     * Returns null when unset, unlike getCommand in SellerCodeData, which returns "".
     */
    public String getCommand() {
        return command;
    }

    public String getCommand_status() {
        return command_status == null ? "" : command_status;
    }

    public String getDd_command_status() {
        return dd_command_status == null ? "" : dd_command_status;
    }

    public String getIs_expire() {
        return is_expire == null ? "" : is_expire;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public String getSys_id() {
        return sys_id;
    }

    public String getSys_logo() {
        return sys_logo;
    }

    public String getSys_name() {
        return sys_name;
    }

    /**
     * Returns "" for null, so an absent tip and an empty tip look the same.
     */
    public String getTips() {
        return tips == null ? "" : tips;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCommand_status(String command_status) {
        this.command_status = command_status;
    }

    public void setDd_command_status(String dd_command_status) {
        this.dd_command_status = dd_command_status;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }

    public void setSys_logo(String sys_logo) {
        this.sys_logo = sys_logo;
    }

    public void setSys_name(String sys_name) {
        this.sys_name = sys_name;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
