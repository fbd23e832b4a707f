/*
 * Runs every edit mode of VideoRemarkActivity on a real 2 s, 160x120 test movie and checks the
 * saved file with ffprobe and by comparing first frames. It also checks the toasts for bad
 * parameters and for an ffmpeg failure. Each run goes through start, which opens the screen with
 * the intent extras, types the parameters and taps start.
 */
package com.zd.videocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.VideoView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoRemarkActivityTest {
    private VideoRemarkActivity activity;

    @Test
    public void eachModeWritesEditedVideo() throws Exception {
        String in = TestVideos.makeMovie("in.mp4").getPath();
        byte[] inFrame = TestVideos.frame(in);
        String[] titles = {"视频去水印", "视频剪切", "视频倒放", "视频变速", "水平翻转", "垂直翻转", "镜面效果", "水面效果", "视频消音"};
        // One entry per mode, in from order; the entry is empty for modes that read no numbers.
        String[] params = {"10 10 40 30", "0.5 1.5", "", "2", "", "", "", "", ""};
        for (int from = 0; from < 9; from++) {
            start(from, in, params[from]);
            assertEquals(titles[from], activity.getTitle().toString());
            // ProgressDialog is itself an AlertDialog, so the check waits for the finish dialog
            // rather than the progress one.
            TestVideos.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
            String message = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
            assertTrue(message, message.matches("(?s)处理完成，视频已保存到：.*\\.mp4\n\n耗时时间：\\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
            // The saved path lies between the first full-width colon and the first line break of
            // the message.
            String out = message.substring(message.indexOf('：') + 1, message.indexOf('\n'));
            assertEquals(out, shadowOf((VideoView) activity.findViewById(R.id.video_view)).getVideoPath());
            // Mode 7 stacks the picture over its reflection, which doubles the height to 240.
            assertEquals(from == 7 ? "160x240" : "160x120", TestVideos.probe(out, "v", "stream=width,height").replace('\n', 'x'));
            // Modes 1 (0.5 s to 1.5 s) and 3 (speed 2 on a 2 s clip) each give 1 s, while the rest
            // keep 2 s, within 0.15 s.
            assertEquals(from == 1 || from == 3 ? 1 : 2, Double.parseDouble(TestVideos.probe(out, "v", "format=duration")), 0.15);
            // Only mode 8 has no audio stream, so ffprobe prints nothing for it.
            assertEquals(from == 8, TestVideos.probe(out, "a", "stream=index").isEmpty());
            // First frames: the edited ones differ from the input by more than the encoder's noise.
            byte[] outFrame = TestVideos.frame(out);
            // The thresholds are per mode; speed, reflection and mute get 0, since their first
            // frames may match the input. For mode 7, diff walks only the input's 120 rows, which
            // is the upper, unflipped half of the output.
            assertTrue(from + " differs", TestVideos.diff(inFrame, outFrame, 160, false) >= new double[]{1.5, 2, 5, 0, 20, 10, 20, 0, 0}[from]);
            // Mode 4's frame must equal the input mirrored, and mode 6's frame must be its own
            // mirror image.
            if (from == 4) {
                assertTrue(TestVideos.diff(inFrame, outFrame, 160, true) < 2);
            } else if (from == 6) {
                assertTrue(TestVideos.diff(outFrame, outFrame, 160, true) < 2);
            }
        }
    }

    @Test
    public void refusesMissingParameters() throws Exception {
        // Empty text splits into one empty token, which mode 1 rejects before any dialog opens.
        start(1, TestVideos.makeMovie("in.mp4").getPath(), "");
        assertEquals("请输入正确的参数", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showsFFmpegError() throws Exception {
        // The delogo rectangle starts at 200,200, outside the 160x120 picture, so ffmpeg fails and
        // the error toast shows its message.
        start(0, TestVideos.makeMovie("in.mp4").getPath(), "200 200 40 30");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        TestVideos.waitFor(() -> !progress.isShowing());
        assertEquals("执行出错:Conversion failed!", ShadowToast.getTextOfLatestToast());
    }

    private void start(int from, String videoPath, String param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRemarkActivity.class)
                .putExtra("from", from).putExtra("videoPath", videoPath);
        activity = Robolectric.buildActivity(VideoRemarkActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.param_et)).setText(param);
        activity.findViewById(R.id.start_btn).performClick();
    }
}
