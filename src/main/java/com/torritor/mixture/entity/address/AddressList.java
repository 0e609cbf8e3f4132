/*
 * Parsed reply with getters only; reaching the addresses takes getList().getList(), and both
 * levels can be null, the inner one too when the wrapper comes without its list.
 */
package com.torritor.mixture.entity.address;

import java.util.List;

/**
 * Reply of the address list. The addresses are nested two levels deep, as list.list; list is
 * null when the user has none.
 */
public class AddressList {

    private int status;
    private AddressObject list;

    public int getStatus() {
        return status;
    }

    /**
     * Returns the wrapper object, not the addresses themselves. Read getList() on it.
     */
    public AddressObject getList() {
        return list;
    }

    public static class AddressObject {
        private List<AddressInfo> list;

        public List<AddressInfo> getList() {
            return list;
        }
    }
}
