/*
 * Binds BackgroundImage entries to item_pos_list cells, loading each thumbnail URL with Glide and
 * showing no_image until it arrives. A tap goes through onPicked, which casts the context to
 * SelectBGActivity and passes the full image URL to ongetPosition. Subclasses such as
 * SubCategorySeeMoreAdapter override onPicked to act before that hand-off. The context must be a
 * SelectBGActivity, otherwise the cast fails at the moment a cell is tapped.
 */
package com.lordarel.Bussinesscard.postermaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.model.BackgroundImage;
import com.lordarel.Bussinesscard.postermaker.newClass.SelectBGActivity;

import java.util.ArrayList;

/**
 * The row of background thumbnails inside one SnapAdapter section. A tap hands the image URL to
 * the hosting SelectBGActivity (or SelectOtherBGActivity, which is one).
 */
public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    private Context context;
    private ArrayList<BackgroundImage> backgroundImages;

    public Adapter(Context context, boolean horizontal, boolean pager, ArrayList<BackgroundImage> backgroundImages, int flagForActivity) {
        this.context = context;
        this.backgroundImages = backgroundImages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pos_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below captures the item of this binding. A recycled
        // holder gets a new listener on its next bind, so a stale item is never reported.
        final BackgroundImage backgroundImage = backgroundImages.get(position);
        Glide.with(context).load(backgroundImage.getThumb_url()).placeholder(R.drawable.no_image).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPicked((SelectBGActivity) context, backgroundImage);
            }
        });
    }

    /**
     * Hands the tapped background's image URL to the screen.
     */
    protected void onPicked(SelectBGActivity activity, BackgroundImage backgroundImage) {
        activity.ongetPosition(backgroundImage.getImage_url());
    }

    @Override
    public int getItemCount() {
        return backgroundImages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ImageView with id kenBurnsView in item_pos_list. ColorListAdapter reuses this
            // holder and paints this view's background instead of loading an image.
            imageView = itemView.findViewById(R.id.kenBurnsView);
        }
    }
}
