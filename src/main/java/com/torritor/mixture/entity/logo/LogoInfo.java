/*
 * Parsed reply holder; rs stays null when absent, so check it before reading.
 */
package com.torritor.mixture.entity.logo;

/**
 * Reply telling what the home logo opens: the store record in rs.
 */
public class LogoInfo {

    private int status;
    private LogoRs rs;

    public int getStatus() {
        return status;
    }

    public LogoRs getRs() {
        return rs;
    }
}
