package com.luck.picture.lib.entity;

/**
 * Stand-in for the picker library's picked file: a file on this device, so both paths are the same.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }
}
