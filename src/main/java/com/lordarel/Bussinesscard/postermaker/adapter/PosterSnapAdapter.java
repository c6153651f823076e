package com.lordarel.Bussinesscard.postermaker.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * The type of the poster sections' adapter, which the poster screens refresh after a reward.
 */
public abstract class PosterSnapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
