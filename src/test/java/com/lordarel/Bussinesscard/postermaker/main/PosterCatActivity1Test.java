/*
 * Robolectric tests of PosterCatActivity1 against the stub API. Each test opens the screen and
 * waits until the recycler grid gets its first adapter. It then clicks category or ratio controls
 * and waits for the next adapter to read its item count.
 */
package com.lordarel.Bussinesscard.postermaker.main;

import android.support.v7.widget.RecyclerView;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.StubApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PosterCatActivity1Test {
    private PosterCatActivity1 activity;

    @Before
    public void open() throws Exception {
        StubApi.start();
        activity = Robolectric.buildActivity(PosterCatActivity1.class).setup().get();
        // Waits for the first response, so every test starts from a loaded grid.
        StubApi.await(() -> grid().getAdapter() != null);
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.recycler);
    }

    private int awaitGrid() throws Exception {
        return StubApi.awaitNewAdapter(grid());
    }

    @Test
    public void opensWithAllCategoriesAndAPickedCategoryAsksForIt() throws Exception {
        // Three categories, a multiple of three, come back; the grid shows the last one's.
        assertEquals(3, grid().getAdapter().getItemCount());
        activity.findViewById(R.id.iv_cat_sel).performClick();
        RecyclerView categories = activity.findViewById(R.id.rv_cat_list);
        StubApi.await(() -> categories.getAdapter() != null);
        // item lays the category list out first, since a list that has not been laid out has no
        // holder at position 1.
        StubApi.item(categories, 1).findViewById(R.id.cv_image).performClick();
        assertEquals(5, awaitGrid());
    }

    @Test
    public void aRatioChipAppliesItsRatioAfterTheAdAndOpensNoPoster() throws Exception {
        activity.findViewById(R.id.cv_image2).performClick();
        assertEquals(2, awaitGrid());
        // Null means the chip click started no activity, so no poster screen was opened.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After PosterCatActivityTest.unloadedInterstitial runs on the activity, the second chip
        // must still refresh the grid to two items.
        PosterCatActivityTest.unloadedInterstitial(activity);
        activity.findViewById(R.id.cv_image1).performClick();
        assertEquals(2, awaitGrid());
    }
}
