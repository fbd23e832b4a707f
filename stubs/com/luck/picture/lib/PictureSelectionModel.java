/*
 * Acts as a video picker in a dialog: only the column count and the image engine from the setters
 * are kept and used, and forResult searches both folders recursively before it shows anything.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the picker library's settings and picking screen: lists the video files in the public
 * Movies and DCIM folders in a dialog grid, and hands the tapped one to the listener.
 */
public class PictureSelectionModel {
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "mov", "avi", "webm");
    private final Activity activity;
    private int spanCount = 4;
    private ImageEngine imageEngine;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every tap ends the pick, so one video is all that can be chosen.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    /**
     * The flag is ignored here, so the grid never offers a camera entry, unlike the library, which
     * adds a capture item when this is true.
     */
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(final OnResultCallbackListener listener) {
        final List<File> videos = new ArrayList<>();
        findVideos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), videos);
        findVideos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), videos);
        if (videos.isEmpty()) {
            Toast.makeText(activity, "没有找到视频", Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog dialog = new Dialog(activity);
        GridView grid = new GridView(activity);
        grid.setNumColumns(spanCount);
        grid.setAdapter(new ArrayAdapter<File>(activity, 0, videos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout cell = new LinearLayout(activity);
                cell.setOrientation(LinearLayout.VERTICAL);
                ImageView thumb = new ImageView(activity);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(thumb, ViewGroup.LayoutParams.MATCH_PARENT, 160);
                TextView name = new TextView(activity);
                name.setText(getItem(position).getName());
                cell.addView(name);
                imageEngine.loadImage(activity, getItem(position).getPath(), thumb);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onResult(Collections.singletonList(new LocalMedia(videos.get(position).getPath())));
            }
        });
        dialog.setContentView(grid);
        dialog.show();
    }

    private static void findVideos(File dir, List<File> videos) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                findVideos(file, videos);
            } else if (VIDEO_TYPES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
                videos.add(file);
            }
        }
    }
}
