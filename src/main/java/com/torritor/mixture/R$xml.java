/*
 * Three int constants for xml entries, sharing 0x7f12, numbered from zero.
 */
package com.torritor.mixture;

public final class R$xml {
  public static final int apk_paths = 0x7f120000;

  public static final int images_path = 0x7f120001;

  public static final int network_config = 0x7f120002;

  private R$xml() {
  }
}
