/*
 * Small file helpers for saving captures: turning a path into a File, picking the cache folder,
 * making a file with its parent folders, and closing streams without throwing. createOrExistsFile
 * is the step to call before writing to a path in that folder.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Both null and whitespace-only paths give null; for example "  " trims to empty and returns
     * null rather than a File.
     */
    public static File getFileByPath(final String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    /** The folder the cropped captures are saved in: the app's external cache, else its cache. */
    public static String getImageCacheDir(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is the fallback and the result is never null here.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    /** True when the file exists as a file afterwards (its folders made and it created if needed). */
    public static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        // An existing directory at the path returns false and is left alone.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        // A missing parent folder chain is made first; if mkdirs fails, the file is not attempted.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Closes each argument in order and skips null entries; an IOException from one is printed and
     * the rest are still closed.
     */
    public static void closeIO(final Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
