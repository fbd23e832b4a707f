package com.zd.videocut.utils;

import android.widget.TextView;

/**
 * All state is static, so creating a new instance replaces the text and view used by any running
 * chain.
 */
public class ZiUtil {

    private static int nextIndex;

    private static String text;

    private static TextView textView;

    private static long interval;

    private static int textLength;

    static int n;

    public ZiUtil(TextView textView, String str, long interval) {
        ZiUtil.textView = textView;
        text = str;
        ZiUtil.interval = interval;
        textLength = str.length();
        // n is never assigned, so typing starts from the empty prefix.
        startTv(n);
    }

    /**
     * 打字机
     */

    public static void startTv(int n) {
        // Each step runs on a new thread, shows the first n characters, sleeps, then starts the
        // next step until n passes the text length.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String str = text.substring(0, n);

                    // The view is updated through post so setText runs on the UI thread.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(str);
                        }
                    });

                    Thread.sleep(interval);
                    nextIndex = n + 1;
                    if (nextIndex <= textLength)
                        startTv(nextIndex);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

}
