/*
 * Each constant carries a folder path relative to the app's file root, ending in a slash.
 * StorageUtil appends it to that root to build write paths.
 */
package com.netease.nim.uikit.common.util.storage;

/**
 * Kinds of files the app writes, each in its own folder under the app's external files.
 */
public enum StorageType {
    TYPE_TEMP("temp/");

    private final String storageDirectoryPath;

    StorageType(String storageDirectoryPath) {
        this.storageDirectoryPath = storageDirectoryPath;
    }

    public String getStoragePath() {
        return storageDirectoryPath;
    }
}
