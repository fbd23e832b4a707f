/*
 * Robolectric tests of the command tab. Each test opens the tab from MainActivity, types into
 * commmand_et and taps run. It then checks result_tv, the dialogs shown and, for real runs, the
 * output video made with the machine's ffmpeg. Runs go on in the background, so tests wait with
 * TestVideos.waitFor until the result ends with its closing line. Two tests check the intro text
 * that ZiUtil types character by character.
 */
package com.zd.videocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zd.videocut.cardview.SizeUtils;
import com.zd.videocut.utils.ZiUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommandFragmentTest {
    private MainActivity activity;
    private TextView resultTv;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching tabs commits a fragment transaction; idling the main looper runs it so
        // result_tv exists before it is looked up.
        activity.findViewById(R.id.tab_command_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        resultTv = activity.findViewById(R.id.result_tv);
    }

    /** Takes the command screen out of the window, so its typing no longer posts to the next test's looper. */
    @After
    public void tearDown() throws InterruptedException {
        activity.findViewById(R.id.tab_home_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep lets delayed posts already queued come due, and the second idle runs them.
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runsTypedCommand() throws Exception {
        File in = TestVideos.makeMovie("in.mp4");
        String out = in.getParent() + "/out.mp4";
        run("ffmpeg -y -i " + in + " -vf hflip " + out);
        // Taken right after run and before waiting, while the progress dialog is the latest one
        // shown.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        TestVideos.waitFor(() -> resultTv.getText().toString().endsWith("命令结束\n"));
        // Progress above 90 shows the callbacks moved the dialog close to the end of the run.
        assertTrue(progress.getProgress() > 90);
        assertTrue(resultTv.getText().toString().matches("执行完成：耗时\\d\\d:\\d\\d:\\d\\d\\.\\d{3}s\n命令结束\n"));
        // The test video is 160 pixels wide. Under hflip the output must match the input mirrored,
        // with a mean difference below 10, and differ from the unflipped input by more than 20.
        assertTrue(TestVideos.diff(TestVideos.frame(out), TestVideos.frame(in.getPath()), 160, true) < 10);
        assertTrue(TestVideos.diff(TestVideos.frame(out), TestVideos.frame(in.getPath()), 160, false) > 20);

        activity.findViewById(R.id.clear_btn).performClick();
        assertEquals("", resultTv.getText().toString());
    }

    @Test
    public void refusesCommandThatIsNoFFmpegCommand() {
        // A bare "ffmpeg -i" and a command that does not start with ffmpeg are both refused
        // without a run. Each adds an error line and the end line, and no dialog appears.
        run("ffmpeg -i");
        run("convert -i in.mp4 out.mp4");
        assertEquals("执行出错:请输入正确的ffmpeg命令\n命令结束\n执行出错:请输入正确的ffmpeg命令\n命令结束\n",
                resultTv.getText().toString());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void reportsFFmpegError() throws Exception {
        run("ffmpeg -y -i /nonexistent/in.mp4 /tmp/out.mp4");
        TestVideos.waitFor(() -> resultTv.getText().toString().endsWith("命令结束\n"));
        assertEquals("执行出错:/nonexistent/in.mp4: No such file or directory\n命令结束\n", resultTv.getText().toString());
    }

    @Test
    public void cancelEndsRun() throws Exception {
        // -re makes ffmpeg read the 60 s test source at its own rate, so the run is still going
        // when the dialog's positive button cancels it half a second later.
        run("ffmpeg -re -f lavfi -i testsrc -t 60 -f null -");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Thread.sleep(500);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestVideos.waitFor(() -> resultTv.getText().toString().endsWith("命令结束\n"));
        assertEquals("执行中断：取消运行\n命令结束\n", resultTv.getText().toString());
    }

    @Test
    public void showsBannerPlaceholder() {
        FrameLayout banner = activity.findViewById(R.id.banner_container);
        // The banner area must hold one child that is 90 dp tall, converted with the app's own
        // dp2px.
        assertEquals(1, banner.getChildCount());
        assertEquals(SizeUtils.dp2px(90), banner.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void typesIntroOneCharacterAtATime() throws Exception {
        TextView infoTv1 = activity.findViewById(R.id.info_tv1);
        Set<Integer> lengths = new HashSet<>();
        // Records every length the text reaches, since afterTextChanged fires on each change of
        // the text.
        infoTv1.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                lengths.add(s.length());
            }
        });
        // Its chain shows every length up to the whole intro.
        TestVideos.waitFor(() -> {
            String intro = infoTv1.getText().toString();
            for (int length = 3; length <= intro.length(); length++) {
                if (!lengths.contains(length)) {
                    return false;
                }
            }
            return intro.startsWith(" /**  欢迎进入FFmpeg编译器") && intro.endsWith("*/");
        });
    }

    @Test
    public void overlappingChainsEachTypeTheirOwnText() throws Exception {
        FrameLayout content = activity.findViewById(R.id.content_fl);
        TextView first = new TextView(activity);
        TextView second = new TextView(activity);
        content.addView(first);
        content.addView(second);
        // A second chain starts 70 ms after the first on another view; each view must end with its
        // own text, not the other's.
        new ZiUtil(first, "abcdef", 20);
        Thread.sleep(70);
        new ZiUtil(second, "xy", 20);
        TestVideos.waitFor(() -> first.getText().toString().equals("abcdef")
                && second.getText().toString().equals("xy"));
    }

    private void run(String command) {
        ((EditText) activity.findViewById(R.id.commmand_et)).setText(command);
        activity.findViewById(R.id.run_btn).performClick();
    }
}
