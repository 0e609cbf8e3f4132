/*
 * Reads storage_format from the cached config on each call; a missing config, or a value of 1 or
 * less, means single pieces.
 */
package com.torritor.mixture.common;

import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.entity.Config;
import com.torritor.mixture.util.NumberParser;

/**
 * 库存格式判断：storage_format 1 为单件，2 为箱，3 为包；大于 1 即多规格（按箱/包 × 每箱数量计算）
 */
public class StorageFormatChecker {

    public static boolean isMultiStorageFormat() {
        Config config = ConfigCache.getConfig();
        return config != null && NumberParser.parseInt(config.getStorage_format()) > 1;
    }
}
