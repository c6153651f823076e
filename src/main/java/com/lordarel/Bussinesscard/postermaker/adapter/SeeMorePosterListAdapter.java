/*
 * Supplies the rows of a poster grid for one category, where each row is either a poster thumbnail
 * or, on every fifth position, a Google native ad. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it by loading the
 * thumbnail with Glide or starting an ad request. A tap on a poster casts the context to
 * PosterCatActivity, closes its dialog and opens the poster editor with the poster id and the
 * category id given to the constructor. The context passed in must therefore be that activity.
 */
package com.lordarel.Bussinesscard.postermaker.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.TitanicTextView;
import com.lordarel.Bussinesscard.model.PosterThumbFull;
import com.lordarel.Bussinesscard.postermaker.main.PosterCatActivity;
import com.lordarel.Bussinesscard.postermaker.utility.Config;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class SeeMorePosterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row source: its size is the row count, and ad positions also index into it.
     */
    private ArrayList<PosterThumbFull> posterDatas;
    private Context context;
    private String TAG = getClass().getSimpleName();
    /**
     * Category id handed back to the activity together with the poster id when a card is tapped.
     */
    int catID;
    public static LinearLayout adView;
    private NativeAd nativeAd;


    public SeeMorePosterListAdapter(int catID, ArrayList<PosterThumbFull> posterDatas, Context context) {
        this.posterDatas = posterDatas;
        this.context = context;
        this.catID = catID;
    }


    /**
     * getItemViewType only returns 1 or 2, so the null fallback is not reached from this adapter.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_poster, parent, false);
                return new MyViewHolder(v);
            case 2:
                return new NativeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_controller2, parent, false));
        }
        return null;
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The poster is read for every position, including ad rows, so the list needs an entry at
        // each index below getItemCount.
        final PosterThumbFull posterThumb = posterDatas.get(position);
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            Glide.with(context).load(posterThumb.getPost_thumb()).into(myHolder.ivImage);

            // The lock icon is hidden on every bind, so a recycled card never keeps a lock from
            // another poster, and a tap takes the open-editor branch below.
            myHolder.ivLock.setVisibility(View.GONE);

            myHolder.cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The cast throws ClassCastException unless the adapter was built with a
                    // PosterCatActivity context.
                    PosterCatActivity activity = (PosterCatActivity) context;
                    if (myHolder.ivLock.getVisibility() == View.GONE) {
                        activity.closeDialog();
                        activity.openPosterActivity(posterThumb.getPost_id(), catID);
                    } else {
                        activity.closeDialog();
                    }
                }
            });
        }

        if (holder instanceof NativeViewHolder) {
            // A new loader and request are made on each bind of an ad row. The callback writes
            // into the holder captured here, which may be showing another ad position by the time
            // the ad arrives.
            AdLoader adLoader = new AdLoader.Builder(context, Config.NativeAdmob)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        // OnUnifiedNativeAdLoadedListener implementation.
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // show the ad

                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder().build();
                            ((NativeViewHolder) holder).templateView.setStyles(styles);
                            ((NativeViewHolder) holder).templateView.setNativeAd(unifiedNativeAd);

                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());


        }

    }


    /**
     * Positions are zero-based, so (position + 1) % 5 == 0 marks positions 4, 9, 14 and so on. For
     * example, position 9 gives 10 % 5 = 0, an ad row, while position 10 gives 11 % 5 = 1, a
     * poster row.
     */
    @Override
    public int getItemViewType(int position) {
        // every fifth row is a native ad
        if ((position + 1) % 5 == 0) {
            return 2;
        }


        return 1;


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return posterDatas != null ? posterDatas.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids shift whenever rows are inserted or removed.
        return i;
    }


    /**
     * Holds the views of one poster card; the card view is the click target.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivRateUs, ivLock;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivRateUs = itemView.findViewById(R.id.iv_rate_us);
            ivLock = itemView.findViewById(R.id.iv_lock);
            cardView = itemView.findViewById(R.id.cv_image);
        }
    }

    public static class NativeViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RelativeLayout nativeAdContainer;
        TextView txtType;
        private LinearLayout nativeAdLayout;
        TitanicTextView tv;
        TemplateView templateView;

        public NativeViewHolder(View itemView) {
            super(itemView);
            // Only the template view is looked up, so the other fields stay null.
            templateView = itemView.findViewById(R.id.my_template);

        }
    }


}
