/*
 * Shows a grid of background thumbnails from a list of BackgroundImage items, using the list's
 * size as the item count. For each cell it inflates a new thumbnail view or reuses an old one,
 * then has Glide load that item's thumb URL into it. The looked-up child views are cached in a
 * ViewHolder stored as the view's tag, so a reused cell skips findViewById.
 */
package com.lordarel.Bussinesscard.postermaker.newAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.model.BackgroundImage;
import com.lordarel.Bussinesscard.postermaker.utility.CustomSquareFrameLayout;
import com.lordarel.Bussinesscard.postermaker.utility.CustomSquareImageView;

import java.util.ArrayList;

public class BackgroundAdapterNew extends BaseAdapter {
    private Context mContext;
    ArrayList<BackgroundImage> backgroundImages = new ArrayList<>();
    SharedPreferences prefs;
    LayoutInflater inflater;

    public BackgroundAdapterNew(Context c, ArrayList<BackgroundImage> backgroundImages, SharedPreferences prefs) {
        mContext = c;
        // The caller's list is kept by reference, not copied, so items the caller adds later
        // appear on the next getCount or getView.
        this.backgroundImages = backgroundImages;
        this.prefs = prefs;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return backgroundImages.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; cell data is read straight from backgroundImages by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only a fresh view is inflated and searched for its children; a recycled view brings its
        // holder back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            holder = new ViewHolder();
            holder.root = convertView.findViewById(R.id.root);
            holder.mThumbnail = convertView.findViewById(R.id.thumbnail_image);
            holder.img_lock = convertView.findViewById(R.id.img_lock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Log.e("backgroundImage", "====" + backgroundImages.get(position).getThumb_url());

        // The empty-string prefix turns a null URL into the text "null" rather than a null model,
        // so the load fails and error() shows no_image; thumbnail(0.1F) first shows a copy at a
        // tenth of the full size.
        Glide.with(mContext).load("" + backgroundImages.get(position).getThumb_url()).thumbnail(0.1F).
                dontAnimate().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.mThumbnail);


        return convertView;

    }

    public class ViewHolder {
        CustomSquareFrameLayout root;
        CustomSquareImageView mThumbnail;
        ImageView img_lock;

        public ViewHolder() {
        }
    }
}
