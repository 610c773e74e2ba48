/*
 * Reports and clears the app's two cache folders, internal and external. Both public methods treat
 * the folders alike, walking their trees recursively; the size is summed in bytes and formatted
 * for display.
 */
package com.ixvera.base.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable; folderSize counts
        // that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Files add their length; folders add the sizes of their children, and unreadable listings add
     * nothing.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Deletes what is inside the folder but keeps the folder itself.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Subfolders are emptied first because File.delete fails on a non-empty directory;
            // failed deletes are ignored.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    /**
     * e.g. 0KB, 12.50KB, 3.20MB, 1.05GB.
     */
    private static String formatSize(long bytes) {
        // For example 500 bytes gives 0KB, 13107 bytes gives 12.80KB and 3355443 bytes gives
        // 3.20MB.
        double kb = bytes / 1024d;
        if (kb < 1) return "0KB";
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
