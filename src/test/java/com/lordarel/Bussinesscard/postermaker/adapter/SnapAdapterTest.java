/*
 * Checks how SnapAdapter turns each Snap's gravity into a view type, a row orientation and a snap
 * helper. It binds one holder per section directly, without attaching the adapter to a
 * RecyclerView. The results show that view type and orientation are chosen separately: TOP is the
 * HORIZONTAL view type yet gets a vertical row.
 */
package com.lordarel.Bussinesscard.postermaker.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.lordarel.Bussinesscard.model.Snap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SnapAdapterTest {

    /**
     * Creates a holder for the item's own view type inside a throwaway FrameLayout parent, binds
     * it, and returns the nested row RecyclerView that the bind configured.
     */
    private RecyclerView bind(SnapAdapter adapter, int position) {
        SnapAdapter.ViewHolder1 holder = (SnapAdapter.ViewHolder1) adapter.onCreateViewHolder(
                new FrameLayout(adapter.context), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.recyclerView;
    }

    private static int orientation(RecyclerView row) {
        return ((LinearLayoutManager) row.getLayoutManager()).getOrientation();
    }

    @Test
    public void gravityPicksTheRowsOrientationAndSnapping() {
        // A plain Activity is enough as the context, since nothing here is tapped.
        SnapAdapter adapter = new SnapAdapter(Robolectric.setupActivity(Activity.class), 1);
        int[] gravities = {Gravity.START, Gravity.CENTER, Gravity.CENTER_VERTICAL, Gravity.TOP, Gravity.BOTTOM};
        for (int gravity : gravities) {
            // Each section gets an empty image list, because only the row setup is checked.
            adapter.addSnap(new Snap(gravity, "Section", new ArrayList<>()));
        }
        assertEquals(SnapAdapter.HORIZONTAL, adapter.getItemViewType(0));
        assertEquals(SnapAdapter.HORIZONTAL, adapter.getItemViewType(3));
        assertEquals(SnapAdapter.VERTICAL, adapter.getItemViewType(4));

        RecyclerView start = bind(adapter, 0);
        assertEquals(LinearLayoutManager.HORIZONTAL, orientation(start));
        assertTrue(start.getOnFlingListener() instanceof GravitySnapHelper);
        // The extra check rules out the pager helper for START, which must snap with the plain
        // gravity helper.
        assertFalse(start.getOnFlingListener() instanceof GravityPagerSnapHelper);

        RecyclerView center = bind(adapter, 1);
        assertEquals(LinearLayoutManager.HORIZONTAL, orientation(center));
        assertTrue(center.getOnFlingListener() instanceof GravityPagerSnapHelper);

        RecyclerView centerVertical = bind(adapter, 2);
        assertEquals(LinearLayoutManager.VERTICAL, orientation(centerVertical));
        // Compares the exact class, so any subclass of LinearSnapHelper would fail here.
        // CENTER_VERTICAL must get the plain LinearSnapHelper.
        assertEquals(LinearSnapHelper.class, centerVertical.getOnFlingListener().getClass());

        RecyclerView top = bind(adapter, 3);
        assertEquals(LinearLayoutManager.VERTICAL, orientation(top));
        assertTrue(top.getOnFlingListener() instanceof GravitySnapHelper);

        // BOTTOM is the VERTICAL view type, which gets the section layout too.
        RecyclerView bottom = bind(adapter, 4);
        assertEquals(LinearLayoutManager.VERTICAL, orientation(bottom));
        assertTrue(bottom.getOnFlingListener() instanceof GravitySnapHelper);
    }
}
