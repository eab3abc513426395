/*
 * Builds the path where a file of a given kind should be written. The root is the app's external
 * files folder, or its internal one when that is unavailable.
 */
package com.netease.nim.uikit.common.util.storage;

import com.netease.nim.uikit.DemoCache;

import java.io.File;

public class StorageUtil {

    /**
     * The path for a new file of the given type, its folder made if needed; the file itself is not
     * created.
     */
    public static String getWritePath(String fileName, StorageType fileType) {
        // getExternalFilesDir answers null when shared storage is unavailable, hence the fallback.
        File root = DemoCache.getContext().getExternalFilesDir(null);
        if (root == null) {
            root = DemoCache.getContext().getFilesDir();
        }
        File dir = new File(root, fileType.getStoragePath());
        dir.mkdirs();
        // Example: "a.jpg" with TYPE_TEMP gives the root, then temp/a.jpg.
        return new File(dir, fileName).getAbsolutePath();
    }
}
