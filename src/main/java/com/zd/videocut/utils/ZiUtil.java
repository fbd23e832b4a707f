/*
 * Types text into a TextView like a typewriter, one more character per step. The constructor
 * starts at the length held in the static n. Each step runs on a new thread, posts the prefix to
 * the view's UI thread, sleeps for the interval and then starts the next step until the whole text
 * is shown.
 */
package com.zd.videocut.utils;

import android.widget.TextView;

/**
 * Each instance keeps its own text and view, so chains of several instances run apart.
 */
public class ZiUtil {

    private int nextIndex;

    private String text;

    private TextView textView;

    private long interval;

    private int textLength;

    static int n;

    public ZiUtil(TextView textView, String str, long interval) {
        this.textView = textView;
        text = str;
        this.interval = interval;
        textLength = str.length();
        startTv(n);
    }

    /**
     * 打字机
     */

    public void startTv(int n) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // For "abc" starting from 0, the view shows "", "a", "ab" and then "abc".
                    final String str = text.substring(0, n);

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
