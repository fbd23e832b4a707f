package com.zd.videocut.toutiao;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zd.videocut.cardview.SizeUtils;

/**
 * Stand-in for the banner ad service, which is not rebuilt here: fills the container with one plain
 * placeholder of the requested height in dp.
 */
public class TTBannerUtils {
    public static void initBannerAd(Activity activity, FrameLayout container, String codeId, int width, int height) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("广告位");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(height)));
    }
}
