/*
 * Shows one swatch per colour string, reusing Adapter.ViewHolder and item_pos_list and filling the
 * cell's background with the colour. Tapping a swatch calls updateColor with the parsed colour and
 * its position, then closeColorDialog, on the SelectBGActivity that must be the context.
 */
package com.lordarel.Bussinesscard.postermaker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.postermaker.newClass.SelectBGActivity;

/**
 * A swatch per palette colour. A tap hands the colour and its position to the hosting
 * SelectBGActivity and closes its colour dialog.
 */
public class ColorListAdapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    private String[] colors;
    private Context context;

    public ColorListAdapter(String[] colors, Context context, int flagForActivity) {
        this.colors = colors;
        this.context = context;
    }

    @Override
    public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Adapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pos_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Adapter.ViewHolder holder, final int position) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise. One malformed entry therefore fails the bind of its
        // cell.
        final int color = Color.parseColor(colors[position]);
        holder.imageView.setBackgroundColor(color);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBGActivity activity = (SelectBGActivity) context;
                activity.updateColor(color, position);
                activity.closeColorDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
