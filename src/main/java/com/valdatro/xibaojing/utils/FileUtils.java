/*
 * Recursively empties a directory while keeping the directory itself.
 */
package com.valdatro.xibaojing.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除目录下的全部文件和子目录，目录本身保留
     */
    public static void deleteAllFiles(File root) {
        File[] files = root.listFiles();
        // listFiles returns null when root is not a directory or cannot be read, and then nothing
        // is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a directory that is not
                // empty.
                deleteAllFiles(file);
            }
            file.delete();
        }
    }
}
