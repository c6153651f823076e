/*
 * Shows a category's PosterThumbList entries as item_more_poster cards, loading each post_thumb
 * with Glide behind the no_image placeholder. Tapping a card passes the poster's post_id and
 * cat_id strings to openPosterActivity. The context must be a PosterCateListActivity, otherwise
 * the cast fails on the click. The list is kept by reference, so a caller that changes it must
 * notify the adapter itself.
 */
package com.lordarel.Bussinesscard.postermaker.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.model.PosterThumbList;
import com.lordarel.Bussinesscard.postermaker.main.PosterCateListActivity;

import java.util.ArrayList;

/**
 * Poster thumbnails of one category. A tap opens the poster through the hosting
 * PosterCateListActivity.
 */
public class PosterCatListAdapter extends RecyclerView.Adapter<PosterCatListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<PosterThumbList> posterThumbLists;

    public PosterCatListAdapter(Context context, ArrayList<PosterThumbList> posterThumbLists) {
        this.context = context;
        this.posterThumbLists = posterThumbLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener captures the poster bound at this position, not a
        // later one.
        final PosterThumbList poster = posterThumbLists.get(position);
        Glide.with(context).load(poster.getPost_thumb()).placeholder(R.drawable.no_image).into(holder.ivImage);
        // The listener sits on the CardView rather than the image, so the whole card is the tap
        // target.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PosterCateListActivity) context).openPosterActivity(poster.getPost_id(), poster.getCat_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return posterThumbLists.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            cardView = itemView.findViewById(R.id.cv_image);
        }
    }
}
