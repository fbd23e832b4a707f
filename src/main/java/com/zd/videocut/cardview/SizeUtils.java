/*
 * Converts between dp, sp and pixels using the display metrics of the App instance, so
 * App.getsInstance() must be ready before any call; dp uses density and sp uses scaledDensity.
 */
package com.zd.videocut.cardview;

import com.zd.videocut.App;

public final class SizeUtils {
    public static int dp2px(float dpValue) {
        final float scale = App.getsInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest, e.g. 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        final float scale = App.getsInstance().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = App.getsInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(float pxValue) {
        final float fontScale = App.getsInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
