/*
 * Robolectric checks of the time formatter, the dp and sp conversions, and how MyGridView and
 * CustomVideoView measure themselves.
 */
package com.zd.videocut;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zd.videocut.cardview.SizeUtils;
import com.zd.videocut.utils.Utils;
import com.zd.videocut.view.CustomVideoView;
import com.zd.videocut.view.MyGridView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void convertsMicrosecondsToTime() {
        // 3723456000 µs is 3723.456 s, which is 1 h 2 min 3.456 s; with true the hour stays
        // because it is not zero.
        assertEquals("01:02:03.456", Utils.convertUsToTime(3723456000L, false));
        assertEquals("01:02:03.456", Utils.convertUsToTime(3723456000L, true));
        assertEquals("00:01:02.005", Utils.convertUsToTime(62005000L, false));
        // 62045000 µs is 62.045 s; with true a zero hour is dropped, while false keeps "00:" as in
        // the line above.
        assertEquals("01:02.045", Utils.convertUsToTime(62045000L, true));
        // 25 hours: the day is dropped
        assertEquals("01:00:00.000", Utils.convertUsToTime(90000000000L, false));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void convertsSizesWithAppDensity() {
        // xhdpi gives a density of 2, so 10 dp is 20 px, and 21 px is 10.5 dp, which rounds to 11.
        assertEquals(20, SizeUtils.dp2px(10));
        assertEquals(11, SizeUtils.px2dp(21));
        // sp converts the same way as dp here, because the font scale is 1.
        assertEquals(20, SizeUtils.sp2px(10));
        assertEquals(10, SizeUtils.px2sp(20));
    }

    @Test
    public void gridTakesFullHeightAndVideoViewWhatParentGives() {
        Context context = RuntimeEnvironment.getApplication();
        MyGridView grid = new MyGridView(context);
        // Eight cells in four columns make two rows of 50 px each.
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<String>(context, 0, Collections.nCopies(8, "")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = new View(context);
                cell.setMinimumHeight(50);
                return cell;
            }
        });
        // The height limit is at most 10 px, yet the grid measures 100 px, the full height of its
        // rows.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.AT_MOST));
        assertEquals(100, grid.getMeasuredHeight());

        CustomVideoView video = new CustomVideoView(context);
        // Given an exact width and an at-most height, the view takes the full 300 by 200.
        video.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(300, video.getMeasuredWidth());
        assertEquals(200, video.getMeasuredHeight());
        // With no limits at all, the view's measured height is 0.
        video.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(0, video.getMeasuredHeight());
    }
}
