/*
 * Carries a SellerCodeCompany along with a system id, a command, two command status values and an
 * expiry value, and serves as the data part of SellerCode. The String getters return "" for null,
 * but getCompany returns null when no company was set.
 */
package com.torritor.mixture.entity;

public class SellerCodeData {

    private SellerCodeCompany company;
    private String sys_id;
    /**
     * command_status is an int that starts at 0, whereas dd_command_status and is_expire are
     * Strings. ShopInfo keeps a field with the same name as a String.
     */
    private int command_status;
    private String command;
    private String dd_command_status;
    private String is_expire;

    public String getCommand() {
        return command == null ? "" : command;
    }

    public int getCommand_status() {
        return command_status;
    }

    /**
     * Returns the nested object itself, or null when none was set, so callers must check it before
     * reading company fields.
     */
    public SellerCodeCompany getCompany() {
        return company;
    }

    public String getDd_command_status() {
        return dd_command_status == null ? "" : dd_command_status;
    }

    public String getIs_expire() {
        return is_expire == null ? "" : is_expire;
    }

    public String getSys_id() {
        return sys_id == null ? "" : sys_id;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCommand_status(int command_status) {
        this.command_status = command_status;
    }

    public void setCompany(SellerCodeCompany company) {
        this.company = company;
    }

    public void setDd_command_status(String dd_command_status) {
        this.dd_command_status = dd_command_status;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }
}
