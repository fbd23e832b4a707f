package com.luck.picture.lib.config;

/**
 * Stand-in for the picker library's mime types: the one the app asks for.
 */
public final class PictureMimeType {
    public static int ofVideo() {
        return 2;
    }
}
