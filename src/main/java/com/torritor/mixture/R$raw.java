/*
 * Resource IDs for two raw files, under type byte 0x0e.
 */
package com.torritor.mixture;

public final class R$raw {
    public static final int beep = 0x7f0e0000;
    public static final int lang_app = 0x7f0e0001;

    private R$raw() {
    }
}
