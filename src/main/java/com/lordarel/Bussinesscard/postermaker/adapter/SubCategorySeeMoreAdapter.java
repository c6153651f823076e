package com.lordarel.Bussinesscard.postermaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.model.BackgroundImage;
import com.lordarel.Bussinesscard.postermaker.newClass.SelectBGActivity;

import java.util.ArrayList;

/**
 * All the background images of one section, in the "see more" dialog. A tap closes the dialog and
 * hands the image URL to the hosting SelectBGActivity.
 */
public class SubCategorySeeMoreAdapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    private ArrayList<BackgroundImage> backgroundImages;
    private Context context;

    public SubCategorySeeMoreAdapter(ArrayList<BackgroundImage> backgroundImages, Context context, int flagForActivity) {
        this.backgroundImages = backgroundImages;
        this.context = context;
    }

    @Override
    public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Adapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pos_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Adapter.ViewHolder holder, int position) {
        final BackgroundImage backgroundImage = backgroundImages.get(position);
        Glide.with(context).load(backgroundImage.getThumb_url()).placeholder(R.drawable.no_image).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBGActivity activity = (SelectBGActivity) context;
                activity.closeDialog();
                activity.ongetPosition(backgroundImage.getImage_url());
            }
        });
    }

    @Override
    public int getItemCount() {
        return backgroundImages.size();
    }
}
