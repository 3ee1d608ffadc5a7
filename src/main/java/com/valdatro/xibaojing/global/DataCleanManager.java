/*
 * Measures and empties the app's internal and external cache directories. Size queries walk a
 * directory tree recursively through getFolderSize and sum the file lengths. Cleaning goes through
 * deleteContents, which removes children depth first but keeps the cache directory itself.
 * External operations first check that storage is mounted.
 */
package com.valdatro.xibaojing.global;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理（内部缓存目录和外部缓存目录）
 */
public class DataCleanManager {

    /**
     * Read once at class load from MyApplication, so the application context must exist before
     * this class is first used.
     */
    public static Context sContext = MyApplication.getContext();

    /**
     * 内部缓存大小（字节）
     */
    public static long getInternalCacheSize() {
        return getFolderSize(sContext.getCacheDir());
    }

    /**
     * 外部缓存大小（字节），没有外部存储时为0
     */
    public static long getExternalCacheSize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        return getFolderSize(sContext.getExternalCacheDir());
    }

    /**
     * 清除内部缓存
     */
    public static boolean cleanInternalCache() {
        return deleteContents(sContext.getCacheDir());
    }

    /**
     * 清除外部缓存
     */
    public static boolean cleanExternalCache() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // With nothing mounted there is nothing to delete, so this counts as success.
            return true;
        }
        return deleteContents(sContext.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as zero bytes, which also covers getExternalCacheDir()
        // returning null.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles() returns null if the directory cannot be read, and such a directory adds
        // nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的全部内容（保留目录本身）
     */
    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean success = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    // A directory must be emptied before delete() on it can succeed, so the
                    // recursion comes first. Any single failure turns the result false, but the
                    // loop still continues with the rest.
                    success &= deleteContents(child);
                }
                success &= child.delete();
            }
        }
        return success;
    }

    /**
     * 格式化大小，如 0K、512.00KB、1.50MB、2.00GB
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and picks the first unit whose value is below 1. For example,
        // 1536 bytes gives 1.5 KB and 0.0015 MB, so the result is "1.50KB", while 500 bytes gives
        // "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
