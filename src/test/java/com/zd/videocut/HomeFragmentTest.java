/*
 * Robolectric tests of the home screen's entry points. A tile or row opens a tip dialog, and its
 * next button opens a video picker. Picking a video starts VideoRemarkActivity with that entry's
 * code and the picked path. Cancel on the tip, or a picker with no videos, ends without starting
 * anything.
 */
package com.zd.videocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void everyEntryPicksVideoAndOpensEditWithItsCode() throws Exception {
        File video = TestVideos.makeMovie("in.mp4");
        // tiles 0 to 6, then the rows 视频剪切 and 视频去水印
        int[] codes = {2, 3, 8, 4, 5, 7, 6, 1, 0};
        for (int i = 0; i < codes.length; i++) {
            if (i < 7) {
                clickTile(i);
            } else {
                activity.findViewById(i == 7 ? R.id.video_cut_ll : R.id.video_remark_ll).performClick();
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_next_tv).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Runs posted work on the main looper before the picker's grid is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The picker dialog's content is a GridView, which must list only the one movie made
            // above.
            GridView picker = (GridView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(1, picker.getAdapter().getCount());
            picker.performItemClick(null, 0, 0);
            assertFalse(dialog.isShowing());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoRemarkActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(codes[i], intent.getIntExtra("from", -1));
            assertEquals(video.getPath(), intent.getStringExtra("videoPath"));
        }
    }

    @Test
    public void cancelClosesTipAndOpensNothing() {
        clickTile(0);
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.dialog_cancel_tv).performClick();
        assertFalse(tip.isShowing());
        // No picker follows the cancel, so the tip is still the latest dialog.
        assertEquals(tip, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noVideosShowsToastAndOpensNothing() {
        // No movie is made in this test, so the picker finds none and a toast shows instead.
        clickTile(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_next_tv).performClick();
        assertEquals("没有找到视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void clickTile(int position) {
        GridView grid = activity.findViewById(R.id.gridview1);
        // Passes the cell view, its position, and the same number as the id, then runs what the
        // click posts on the main looper.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
