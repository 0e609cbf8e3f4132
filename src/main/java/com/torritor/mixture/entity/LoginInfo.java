/*
 * Login reply data; because it extends BaseEntity with itself as T, getData() on a parsed reply
 * yields another LoginInfo holding these fields.
 */
package com.torritor.mixture.entity;

/**
 * Data of a login reply (checkLogin, loginStore): the user, the store the login is bound to, the
 * store type, whether that store has expired and the buyer's command for the stored login.
 */
public class LoginInfo extends BaseEntity<LoginInfo> {

    private LoginUser login_user;
    private ShopInfo store;
    /**
     * "0" or "3": enter the store; "1" or "2": the company profile is still to be filled in.
     */
    private String store_type;
    /**
     * Text, so checks compare strings, as with store_type.
     */
    private String is_expire;
    private String buyer_command;

    /**
     * May be null, for example when loginStore answers with the store only.
     */
    public LoginUser getLogin_user() {
        return login_user;
    }

    public ShopInfo getStore() {
        return store;
    }

    /**
     * Compare with the string values; a value outside "0" to "3" is neither case.
     */
    public String getStore_type() {
        return store_type;
    }

    public String getIs_expire() {
        return is_expire;
    }

    public String getBuyer_command() {
        return buyer_command;
    }
}
