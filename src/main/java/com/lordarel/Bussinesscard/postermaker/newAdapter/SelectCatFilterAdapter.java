/*
 * Binds each PosterData to a card showing its category name, with the list size as the item count.
 * The list is kept by reference, and the count is logged every time RecyclerView asks for it.
 */
package com.lordarel.Bussinesscard.postermaker.newAdapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.model.PosterData;
import com.lordarel.Bussinesscard.postermaker.main.PosterCatActivity;
import com.lordarel.Bussinesscard.postermaker.main.PosterCatActivity1;

import java.util.ArrayList;

/**
 * Category list. A tap passes the category id to the hosting PosterCatActivity or
 * PosterCatActivity1, so the context must be one of them.
 */
public class SelectCatFilterAdapter extends RecyclerView.Adapter<SelectCatFilterAdapter.MyViewHolder>
{
    private ArrayList<PosterData> posterDatas;

    private Context context;
    private String TAG=this.getClass().getSimpleName();

    public SelectCatFilterAdapter(ArrayList<PosterData> posterDatas, Context context)
    {
        this.posterDatas=posterDatas;
        this.context=context;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_list_filter, parent,false);
        return new MyViewHolder(itemView);

    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {

        // The click listener keeps the position from this bind, so it reports the category that
        // was at that row when the row was bound.
        holder.tvCatName.setText(posterDatas.get(position).getCat_name());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PosterCatActivity1 is checked first; any other context goes to the
                // PosterCatActivity cast, which throws ClassCastException if the host is neither.
                if (context instanceof PosterCatActivity1) {
                    ((PosterCatActivity1)context).filterCatName(posterDatas.get(position).getCat_id());
                } else {
                    ((PosterCatActivity)context).filterCatName(posterDatas.get(position).getCat_id());
                }
            }
        });

    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions; for example, the third row has id 2.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never moves a
        // holder from one position to another and each position inflates its own view.
        return position;

    }
    @Override
    public int getItemCount()
    {
        Log.i(TAG, "getItemCount: -->"+posterDatas.size());
        return posterDatas.size();
    }
    /**
     * Static, so holders keep no reference to the adapter; they only cache the label and the card
     * that takes taps.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvCatName;
        CardView cardView;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvCatName=itemView.findViewById(R.id.tv_cat_name);
            cardView=itemView.findViewById(R.id.cv_image);

        }
    }
}
