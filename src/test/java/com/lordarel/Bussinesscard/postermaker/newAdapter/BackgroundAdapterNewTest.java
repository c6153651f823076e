/*
 * Puts BackgroundAdapterNew behind a three-column GridView in a bare Activity and forces a layout,
 * so the grid itself calls getView for each of three backgrounds. It then checks that each
 * thumbnail goes to Glide, that the cells are square and that getView reuses a convert view
 * together with its holder.
 */
package com.lordarel.Bussinesscard.postermaker.newAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.bumptech.glide.request.Request;
import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.model.BackgroundImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackgroundAdapterNewTest {

    @Test
    public void aCellPerThumbAskedOfGlideAndARecycledCellKeepsItsHolder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<BackgroundImage> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(new BackgroundImage(i, "http://127.0.0.1/image/bg_thumb_" + i + ".png", "http://127.0.0.1/image/bg_" + i + ".png", "Nature"));
        }
        BackgroundAdapterNew adapter = new BackgroundAdapterNew(activity, images,
                activity.getSharedPreferences("test", Context.MODE_PRIVATE));
        GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        // Without measure and layout a detached GridView creates no children; EXACTLY 1080 x 1920
        // gives each of the 3 columns about 360 pixels.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        assertEquals(3, grid.getChildCount());
        View cell = grid.getChildAt(0);
        // Glide keeps its request as the target view's tag, so a Request here shows that a
        // thumbnail load was started into thumbnail_image.
        assertTrue(cell.findViewById(R.id.thumbnail_image).getTag() instanceof Request);
        assertEquals(cell.getWidth(), cell.getHeight());

        Object holder = cell.getTag();
        // Rebinding the position-0 cell as position 2 must return the same view and holder rather
        // than inflate a new one.
        View recycled = adapter.getView(2, cell, grid);
        assertSame(cell, recycled);
        assertSame(holder, recycled.getTag());
    }
}
