/*
 * A GridView that is measured against an effectively unbounded height, so it lays out every row at
 * its full content height.
 */
package com.zd.videocut.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//GridView自适应高度
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits the spec's 30 size bits, because
        // the top two bits hold the mode; AT_MOST makes GridView sum the heights of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
