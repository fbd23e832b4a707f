/*
 * Lets the picture picker load images through Glide; createGlideEngine makes one instance on its
 * first call and hands back that same instance afterwards.
 */
package com.zd.videocut.pictureselect;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picker's image loading, done by Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView) {
        // Glide loads the path into the view, tied to the context given.
        Glide.with(context).load(path).into(imageView);
    }
}
