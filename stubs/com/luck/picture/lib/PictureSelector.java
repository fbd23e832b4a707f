package com.luck.picture.lib;

import android.app.Activity;

/**
 * Stand-in for the picker library (com.luck.picture.lib), which is not served here: the entry point.
 */
public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Only videos are picked in this app, so the mime type chooses nothing.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }
}
