// Replacement for GravitySnapHelper, which is served only for AndroidX: this one works on the
// Support Library's RecyclerView, with the members this app calls.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snaps a linear list to the start edge of an item (START, TOP, LEFT) or to the end edge (END,
 * BOTTOM, RIGHT) instead of its centre.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public interface SnapListener {
        void onSnap(int position);
    }

    private final boolean snapToEnd;
    private final boolean snapLastItem;
    private final SnapListener listener;
    private int lastSnapped = RecyclerView.NO_POSITION;

    public GravitySnapHelper(int gravity) {
        this(gravity, false, null);
    }

    /**
     * @param snapLastItem when false, a list scrolled to its far end stays there instead of
     *                     snapping back to the edge of an item
     */
    public GravitySnapHelper(int gravity, boolean snapLastItem, SnapListener listener) {
        // Any other gravity, CENTER included, snaps to the start edge here, while the library
        // rejects unsupported gravity values with an IllegalArgumentException.
        snapToEnd = gravity == Gravity.END || gravity == Gravity.BOTTOM || gravity == Gravity.RIGHT;
        this.snapLastItem = snapLastItem;
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null && listener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    View snapped = newState == RecyclerView.SCROLL_STATE_IDLE ? findSnapView(rv.getLayoutManager()) : null;
                    int position = snapped == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(snapped);
                    if (position != RecyclerView.NO_POSITION && position != lastSnapped) {
                        lastSnapped = position;
                        listener.onSnap(position);
                    }
                }
            });
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance(targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distance(targetView, OrientationHelper.createVerticalHelper(layoutManager));
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getChildCount() == 0) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int farEnd = snapToEnd ? manager.findFirstCompletelyVisibleItemPosition() : manager.findLastCompletelyVisibleItemPosition();
        if (!snapLastItem && farEnd == (snapToEnd ? 0 : manager.getItemCount() - 1)) {
            return null;
        }
        OrientationHelper helper = manager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(manager) : OrientationHelper.createVerticalHelper(manager);
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            int d = Math.abs(distance(child, helper));
            if (d < closestDistance) {
                closest = child;
                closestDistance = d;
            }
        }
        return closest;
    }

    /**
     * Start and end are taken in plain layout coordinates with no right-to-left handling, unlike
     * the library, which swaps START and END snapping in RTL layouts.
     */
    private int distance(View view, OrientationHelper helper) {
        return snapToEnd ? helper.getDecoratedEnd(view) - helper.getEndAfterPadding()
                : helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }
}
