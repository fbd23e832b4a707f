/*
 * Starts MainActivity as it runs on launch, saves a picture of the whole window and prints its
 * visible texts. It then checks that the home fragment is shown with both tabs, the two rows and
 * seven grid tiles. Each tile must carry its title in the listed order and an icon with both an
 * image and a background.
 */
package com.zd.videocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zd.videocut.fragment.HomeFragment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its launcher does, draws the screen into target/start.png and prints its texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startsOnHomeGridWithTwoTabs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup; NATIVE graphics mode lets draw paint
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("On screen: " + texts);

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_fl) instanceof HomeFragment);
        assertTrue(texts.containsAll(List.of("首页", "FFmpeg命令", "视频剪切", "视频去水印")));
        GridView grid = activity.findViewById(R.id.gridview1);
        // getChildCount counts only the cells laid out, so all seven tiles must fit on the screen.
        assertEquals(7, grid.getChildCount());
        String[] titles = {"视频倒放", "视频变速", "视频消音", "水平翻转", "垂直翻转", "水面效果", "镜面效果"};
        for (int i = 0; i < titles.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(titles[i], ((TextView) cell.findViewById(R.id.item_title_tv)).getText().toString());
            ImageView icon = cell.findViewById(R.id.item_icon_iv);
            assertTrue(icon.getDrawable() != null && icon.getBackground() != null);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Searches depth first: a shown, non-empty TextView is added, and other views are searched
        // only when they are groups, so hidden or empty labels are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
