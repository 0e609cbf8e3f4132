/*
 * Static queries on the device's storage: whether external storage is mounted, and how many bytes
 * are free on it or on the data partition. Both size queries go through one StatFs helper.
 */
package com.torritor.mixture.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 存储空间相关
 */
public class StorageUtils {

    /**
     * 外部存储是否已挂载
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储可用字节数
     */
    public static long getExternalAvailableSize() {
        return getAvailableSize(Environment.getExternalStorageDirectory());
    }

    /**
     * 内部存储（data 分区）可用字节数
     */
    public static long getDataAvailableSize() {
        return getAvailableSize(Environment.getDataDirectory());
    }

    private static long getAvailableSize(File dir) {
        if (dir == null) {
            return 0;
        }
        try {
            StatFs statFs = new StatFs(dir.getPath());
            // Free bytes are the blocks available to apps times the block size, so 1,000,000
            // blocks of 4096 bytes is about 4.1 GB; an invalid path makes StatFs throw and gives
            // 0.
            return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
