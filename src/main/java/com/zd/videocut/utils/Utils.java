/*
 * Static helpers that format a microsecond count as clock text, show a one-button result dialog
 * with an elapsed time, and open a horizontal progress dialog whose button stops the running
 * RxFFmpeg job. The formatter reuses one static builder and clears it at the start of each call.
 */
package com.zd.videocut.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zd.videocut.R;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class Utils {
    static StringBuilder mUsDurationText = new StringBuilder();

    /**
     * Splits the time by successive division and subtraction, and only hours and smaller units
     * reach the output. Example: 3,723,456,000 us is 3,723,456 ms, which gives hour 1, minute 2,
     * second 3 and millisecond 456, so the result is "01:02:03.456".
     */
    public static String convertUsToTime(long microsecond, boolean determineDurationText) {
        mUsDurationText.delete(0, mUsDurationText.length());
        long millisecond = microsecond / 1000;

        long daySpan = millisecond / (24 * 60 * 60 * 1000);
        millisecond = millisecond - daySpan * (24 * 60 * 60 * 1000);
        long hourSpan = millisecond / (60 * 60 * 1000);
        millisecond = millisecond - hourSpan * (60 * 60 * 1000);
        long minuteSpan = millisecond / (60 * 1000);
        millisecond = millisecond - minuteSpan * (60 * 1000);
        long secondSpan = millisecond / 1000;
        millisecond = millisecond - secondSpan * 1000;

        String dayText = daySpan < 10 ? "0" + daySpan : ("" + daySpan);
        String hourText = hourSpan < 10 ? "0" + hourSpan : ("" + hourSpan);
        String minuteText = minuteSpan < 10 ? "0" + minuteSpan : ("" + minuteSpan);
        String secondText = secondSpan < 10 ? "0" + secondSpan : ("" + secondSpan);
        // Milliseconds are padded to three digits in two steps: 7 becomes "07" and then "007", 45
        // becomes "045", and 456 is left as is.
        String millisecondText = millisecond < 10 ? "0" + millisecond : ("" + millisecond);
        millisecondText = millisecond < 100 ? "0" + millisecondText : ("" + millisecondText);
        // When determineDurationText is true, a zero hour is left out, so 5,007,000 us gives
        // "00:05.007"; otherwise the hour always appears.
        if (determineDurationText) {
            if (hourSpan > 0) {
                mUsDurationText.append(hourText).append(":");
            }
        } else {
            mUsDurationText.append(hourText).append(":");
        }
        mUsDurationText.append(minuteText).append(":").append(secondText).append(".").append(millisecondText);
        return mUsDurationText.toString();
    }
    public static void showDialog(Context context,String info,String s_time){
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(info+"\n\n耗时时间："+s_time)
                .setPositiveButton("关闭", null)
                .setCancelable(false)
                .create();
        // The positive button can only be fetched after show(), so the recolor has to follow it.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }
    /**
     * Returns the shown dialog so the caller can set progress from 0 to 100 and dismiss it; back
     * presses do not cancel it.
     */
    public static ProgressDialog openProgressDialog(Context context, String title) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage("请耐心等待，处理过程中请不要离开此页面。");
        mProgressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // This runs on show because the button does not exist before then; setButton below
                // registers it as the positive button.
                mProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.black));
            }
        });
        mProgressDialog.setButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //进行后台关闭
                RxFFmpegInvoke.getInstance().exit();
            }
        });
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setProgressNumberFormat("");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMax(100);
        mProgressDialog.show();
        return mProgressDialog;
    }
}
