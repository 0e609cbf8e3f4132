/*
 * Parsed reply holder; rs stays null when the reply has no address, so check it first.
 */
package com.torritor.mixture.entity.address;

/**
 * Reply of the address edit view: the one address in rs.
 */
public class AddressEdit {

    private int status;
    private AddressInfo rs;

    public int getStatus() {
        return status;
    }

    public AddressInfo getRs() {
        return rs;
    }
}
