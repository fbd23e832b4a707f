package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the picker library's image loading hook, which the app fills with Glide.
 */
public interface ImageEngine {
    void loadImage(Context context, String path, ImageView imageView);
}
