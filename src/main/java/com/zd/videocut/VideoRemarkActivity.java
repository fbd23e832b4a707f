/*
 * Plays the video named in the intent and, on the start button, runs the ffmpeg edit chosen by the
 * from extra through RxFFmpegInvoke, then plays the new file. onCreate reads from and videoPath,
 * which onClick and modeArgs use later. onClick turns the text of param_et into mode arguments
 * with modeArgs and places them between the input and an output path. It then shows a progress
 * dialog that the subscriber callbacks advance or close, and the time taken appears in the finish
 * dialog.
 */
package com.zd.videocut;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zd.videocut.utils.Utils;
import com.zd.videocut.view.CustomVideoView;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the picked video and runs the edit that "from" names (0 to 8, see HomeFragment) through
 * RxFFmpegInvoke, saving the result as a new file.
 */
public class VideoRemarkActivity extends Activity implements View.OnClickListener {
    /**
     * Indexed by from, like HINTS, so both arrays hold nine entries in the same order as the cases
     * of modeArgs.
     */
    private static final String[] TITLES = {"视频去水印", "视频剪切", "视频倒放", "视频变速", "水平翻转",
            "垂直翻转", "镜面效果", "水面效果", "视频消音"};
    /**
     * Hints of the modes that take numbers in param_et; null where a mode takes none.
     */
    private static final String[] HINTS = {"水印位置和大小(像素)：X Y W H", "开始和结束(秒)：S E", null,
            "速度倍数(0.5到2)：F", null, null, null, null, null};
    private CustomVideoView videoView;
    private EditText paramEt;
    private ProgressDialog mProgressDialog;
    private int from;
    private String videoPath;
    /**
     * System.nanoTime at the start of a run; onFinish divides the elapsed nanoseconds by 1000 to
     * hand Utils.convertUsToTime microseconds.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_remark);
        from = getIntent().getIntExtra("from", 0);
        videoPath = getIntent().getStringExtra("videoPath");
        // from must lie in 0 to 8; any other value throws here when the array is indexed.
        setTitle(TITLES[from]);
        videoView = findViewById(R.id.video_view);
        paramEt = findViewById(R.id.param_et);
        // param_et is made visible only for modes with a hint; the other modes ignore its text.
        if (HINTS[from] != null) {
            paramEt.setVisibility(View.VISIBLE);
            paramEt.setHint(HINTS[from]);
        }
        findViewById(R.id.start_btn).setOnClickListener(this);
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        // Trimmed, then split on runs of whitespace, so empty text gives one empty token, which
        // the numeric modes reject; mode 1, for example, needs exactly two tokens.
        String[] args = modeArgs(paramEt.getText().toString().trim().split("\\s+"));
        if (args == null) {
            Toast.makeText(this, "请输入正确的参数", Toast.LENGTH_SHORT).show();
            return;
        }
        // The output goes to the app's own Movies folder and is named by the current time in
        // milliseconds, so each run writes a new file.
        final String newPath = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                System.currentTimeMillis() + ".mp4").getPath();
        // Mode arguments come after the input, so filters and -ss/-to act on the output; -y lets
        // ffmpeg overwrite without asking.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", videoPath));
        command.addAll(Arrays.asList(args));
        command.add(newPath);
        startTime = System.nanoTime();
        mProgressDialog = Utils.openProgressDialog(this, "正在处理");
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command.toArray(new String[0]))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Finish, cancel and error each close the progress dialog, so it never
                        // stays open after the run ends.
                        mProgressDialog.cancel();
                        String timeStr = Utils.convertUsToTime((System.nanoTime() - startTime) / 1000, false);
                        Utils.showDialog(VideoRemarkActivity.this, "处理完成，视频已保存到：" + newPath, timeStr);
                        // The view switches to the new file so the edit can be seen at once.
                        videoView.setVideoPath(newPath);
                        videoView.start();
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        mProgressDialog.setProgress(progress);
                    }

                    @Override
                    public void onCancel() {
                        mProgressDialog.cancel();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mProgressDialog.cancel();
                        Toast.makeText(VideoRemarkActivity.this, "执行出错:" + errorMessage, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * The ffmpeg arguments of this mode, between the input and the new file; null when param_et
     * does not hold the numbers the mode takes.
     */
    private String[] modeArgs(String[] p) {
        switch (from) {
            case 0:
                // Exactly four whole numbers separated by single spaces are accepted; "10 10 40
                // 30" gives delogo=x=10:y=10:w=40:h=30.
                if (!String.join(" ", p).matches("\\d+ \\d+ \\d+ \\d+")) {
                    return null;
                }
                return new String[]{"-vf", "delogo=x=" + p[0] + ":y=" + p[1] + ":w=" + p[2] + ":h=" + p[3]};
            case 1:
                // Both values must be plain decimals and the start must be less than the end; "0.5
                // 1.5" keeps 0.5 s to 1.5 s.
                if (p.length != 2 || !isNumber(p[0]) || !isNumber(p[1])
                        || Double.parseDouble(p[0]) >= Double.parseDouble(p[1])) {
                    return null;
                }
                return new String[]{"-ss", p[0], "-to", p[1]};
            case 2:
                return new String[]{"-vf", "reverse", "-af", "areverse"};
            case 3:
                // Takes one factor from 0.5 to 2 inclusive, which divides the video timestamps and
                // sets the audio tempo; a factor of 2 turns a 2 s clip into 1 s.
                if (p.length != 1 || !isNumber(p[0])
                        || Double.parseDouble(p[0]) < 0.5 || Double.parseDouble(p[0]) > 2) {
                    return null;
                }
                return new String[]{"-filter:v", "setpts=PTS/" + p[0], "-filter:a", "atempo=" + p[0]};
            case 4:
                return new String[]{"-vf", "hflip"};
            case 5:
                return new String[]{"-vf", "vflip"};
            // The output keeps the input width, because a half picture plus its mirror fills it
            // again; the height is unchanged.
            case 6:
                // The left half, then its mirror image on the right.
                return new String[]{"-vf", "crop=iw/2:ih:0:0,split[a][b];[b]hflip[c];[a][c]hstack"};
            // The output height is twice the input's, for example 120 becomes 240.
            case 7:
                // The picture over its reflection.
                return new String[]{"-vf", "split[a][b];[b]vflip[c];[a][c]vstack"};
            // Any other from value, mode 8 among them, drops the audio with -an and copies the
            // video stream without re-encoding.
            default:
                return new String[]{"-an", "-c:v", "copy"};
        }
    }

    /**
     * Accepts unsigned decimals only: "1.5" and "2" pass, while ".5", "-1" and "1e3" fail.
     */
    private static boolean isNumber(String s) {
        return s.matches("\\d+(\\.\\d+)?");
    }
}
