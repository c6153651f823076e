/*
 * Opens PosterCateListActivity for category 2 with StubApi started and waits for its se_recycler
 * list to bind. It then checks that the list shows 5 posters in a two-column grid and that tapping
 * one starts PosterActivity for a result, with that poster's ids and the same extras
 * PosterCatActivityTest expects.
 */
package com.lordarel.Bussinesscard.postermaker.main;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.StubApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PosterCateListActivityTest {

    @Test
    public void showsTheCategorysPostersAndATapOpensOne() throws Exception {
        StubApi.start();
        PosterCateListActivity activity = Robolectric.buildActivity(PosterCateListActivity.class,
                new Intent().putExtra("cat_id", 2)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.se_recycler);
        StubApi.await(() -> list.getAdapter() != null);
        // This is read only after the wait, since the adapter may attach after setup() returns.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Item 1 must be poster 202; cat_id comes back as 2, the launching intent's extra.
        StubApi.item(list, 1).findViewById(R.id.cv_image).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PosterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1124, started.requestCode);
        assertEquals(202, started.intent.getIntExtra("pos_id", 0));
        assertEquals(2, started.intent.getIntExtra("cat_id", 0));
        assertFalse(started.intent.getBooleanExtra("loadUserFrame", true));
        assertEquals("MY_TEMP", started.intent.getStringExtra("Temp_Type"));
    }
}
