// Replacement for GravityPagerSnapHelper, which is served only for AndroidX: this one works on
// the Support Library's RecyclerView, with the members this app calls.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps like GravitySnapHelper, and a fling moves one item at most.
 */
public class GravityPagerSnapHelper extends GravitySnapHelper {

    public GravityPagerSnapHelper(int gravity) {
        super(gravity, true, null);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View snapped = findSnapView(layoutManager);
        if (snapped == null) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        int target = layoutManager.getPosition(snapped) + Integer.signum(velocity);
        return Math.max(0, Math.min(layoutManager.getItemCount() - 1, target));
    }
}
