/*
 * Declares only the fields every reply shares, so any reply can be read into it before the caller
 * parses the same reply into its own type; getters only.
 */
package com.torritor.mixture.entity;

/**
 * The part every reply shares, read before the caller parses its own entity: status, info,
 * fixed_config at the top level, and in data the store-expiry fields and possibly fixed_config
 * again. A reply whose info is not text or whose data is not an object does not parse as this.
 */
public class FixedRequest {

    /**
     * Stays 0 when the reply omits status, as an int field defaults.
     */
    private int status;
    private String info;
    private FixedConfig fixed_config;
    /**
     * fixed_config may sit at the top level or inside data, so a reader has to check both places.
     */
    private ResponseData data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public FixedConfig getFixed_config() {
        return fixed_config;
    }

    public ResponseData getData() {
        return data;
    }

    /**
     * The data object as far as the common check reads it. is_expire is "1" for an expired store,
     * sys_id names that store and store_message is the text shown for it.
     */
    public static class ResponseData {
        private FixedConfig fixed_config;
        /**
         * Text, not a boolean: compare it with "1" as a string.
         */
        private String is_expire;
        private String sys_id;
        private String store_message;

        public FixedConfig getFixed_config() {
            return fixed_config;
        }

        public String getIs_expire() {
            return is_expire;
        }

        public String getSys_id() {
            return sys_id;
        }

        public String getStore_message() {
            return store_message;
        }
    }
}
