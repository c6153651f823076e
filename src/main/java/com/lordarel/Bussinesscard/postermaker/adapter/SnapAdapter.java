/*
 * Builds a vertical list of background sections, each a titled row with its own inner RecyclerView
 * of background images and a see-more link, and can also host a Facebook native ad row. Sections
 * are appended with addSnap, and getItemViewType maps each section's gravity to a vertical or
 * horizontal layout. onBindViewHolder uses the same gravity to choose a layout manager and snap
 * helper for the inner list, then hands the images to an inner Adapter. A see-more tap goes back
 * to SelectBGActivity when flagForActivity is 1 and to SelectOtherBGActivity otherwise, so the
 * context must be the matching activity.
 */
package com.lordarel.Bussinesscard.postermaker.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.TitanicTextView;
import com.lordarel.Bussinesscard.model.Snap;
import com.lordarel.Bussinesscard.postermaker.newClass.SelectBGActivity;
import com.lordarel.Bussinesscard.postermaker.newClass.SelectOtherBGActivity;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.List;

public class SnapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GravitySnapHelper.SnapListener {

    private ArrayList<Snap> mSnaps = new ArrayList<>();
    /**
     * Attached to inner vertical lists: it asks the parent to stop intercepting touches so the
     * inner list scrolls on its own. It returns false so the touch still reaches the list itself.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };

    Context context;
    /**
     * A value of 1 routes see-more taps to SelectBGActivity; any other value routes them to
     * SelectOtherBGActivity.
     */
    int flagForActivity;


    /**
     * These values double as view types; 2 is the native ad type.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    /**
     * Static, so the last inflated ad view is shared by every instance of this adapter.
     */
    public static LinearLayout adView;
    /**
     * Shared by all ad rows: each bind replaces it, and onAdLoaded ignores loads for an ad no
     * longer held here.
     */
    private NativeAd nativeAd;



    public SnapAdapter(Context context, int flagForActivity) {
        this.context = context;
        this.flagForActivity = flagForActivity;
    }

    /**
     * Appends without notifying the RecyclerView, so sections added after the adapter is attached
     * appear only after a notify call.
     */
    public void addSnap(Snap snapItem) {
        mSnaps.add(snapItem);
    }

    @Override
    public int getItemViewType(int position) {
        // Gravity.BOTTOM and the values 23 and 93 use the vertical layout. START, END,
        // CENTER_HORIZONTAL and every other gravity use the horizontal one, so this method returns
        // only 0 or 1.
        switch (mSnaps.get(position).getGravity()) {
            case Gravity.BOTTOM:
            case 23:
            case 93:
                return VERTICAL;
            case Gravity.START:
            case Gravity.END:
            case Gravity.CENTER_HORIZONTAL:
                return HORIZONTAL;
        }
        return HORIZONTAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VERTICAL:
            case HORIZONTAL:
                View view;
                if (viewType == VERTICAL) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.adapter_snap_vertical, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.adapter_snap, parent, false);
                }
                // Only vertical sections get the touch listener, because their inner list scrolls
                // in the same direction as the outer list.
                if (viewType == VERTICAL) {
                    view.findViewById(R.id.recyclerView).setOnTouchListener(mTouchListener);
                }


                return new ViewHolder1(view);
            case 2:
                return new SnapAdapter.NativeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_controller, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Snap snapItem = mSnaps.get(position);

        if (holder instanceof ViewHolder1) {
            ViewHolder1 item = (ViewHolder1) holder;
            // Titles are upper-cased for display; a null text would throw here.
            item.snapTextView.setText(snapItem.getText().toUpperCase());


            // A SnapHelper refuses to attach while the RecyclerView already has an
            // OnFlingListener, which a recycled holder keeps from its previous bind, so the old
            // listener is cleared first.
            item.recyclerView.setOnFlingListener(null);

            // START and END scroll horizontally and snap items to that edge, reporting snaps to
            // onSnap through this adapter.
            if (snapItem.getGravity() == Gravity.START || snapItem.getGravity() == Gravity.END) {
                item.recyclerView.setLayoutManager(new LinearLayoutManager(item.recyclerView.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                new GravitySnapHelper(snapItem.getGravity(), false, this)
                        .attachToRecyclerView(item.recyclerView);
            } else if (snapItem.getGravity() == Gravity.CENTER_HORIZONTAL || snapItem.getGravity() == Gravity.CENTER_VERTICAL) {
                // CENTER_HORIZONTAL scrolls horizontally and CENTER_VERTICAL vertically, and both
                // snap the nearest item to the centre. Equality is exact, so Gravity.CENTER, which
                // combines both bits, does not match here and reaches the next branch.
                item.recyclerView.setLayoutManager(new LinearLayoutManager(item.recyclerView.getContext(),
                        snapItem.getGravity() == Gravity.CENTER_HORIZONTAL ?
                                LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL,
                        false));
                new LinearSnapHelper().attachToRecyclerView(item.recyclerView);
            } else if (snapItem.getGravity() == Gravity.CENTER) {
                item.recyclerView.setLayoutManager(new LinearLayoutManager(item.recyclerView.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                // CENTER pages horizontally, snapping one page at a time to the start edge.
                new GravityPagerSnapHelper(Gravity.START).attachToRecyclerView(item.recyclerView);
            } else {
                // Any other gravity, such as BOTTOM or TOP, uses the default vertical
                // LinearLayoutManager with a snap helper for that gravity.
                item.recyclerView.setLayoutManager(new LinearLayoutManager(item.recyclerView.getContext()));
                new GravitySnapHelper(snapItem.getGravity()).attachToRecyclerView(item.recyclerView);
            }

            // The first flag is true for START, END and CENTER_HORIZONTAL sections, and the second
            // only for CENTER. For example, a START section passes true, false, and a CENTER
            // section passes false, true.
            item.recyclerView.setAdapter(new Adapter(context, snapItem.getGravity() == Gravity.START
                    || snapItem.getGravity() == Gravity.END || snapItem.getGravity() == Gravity.CENTER_HORIZONTAL, snapItem.getGravity() == Gravity.CENTER,
                    snapItem.getBackgroundImages(), flagForActivity));

            item.seeMoreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and title are captured at bind time, and the cast must match
                    // the activity chosen by flagForActivity or it throws ClassCastException.
                    if (flagForActivity == 1) {
                        ((SelectBGActivity) context).itemClickSeeMoreAdapter(position, snapItem.getText());
                    } else {
                        ((SelectOtherBGActivity) context).itemClickSeeMoreAdapter(position, snapItem.getText());
                    }

                }
            });
        }

        if (holder instanceof NativeViewHolder) {
            // A new ad is created on every bind and stored in the shared field, replacing any
            // earlier one.
            nativeAd = new NativeAd(context, context.getResources().getString(R.string.native1));
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // A callback for an ad that a later bind has replaced is dropped, so only the
                    // most recent request fills a container.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    nativeAd.unregisterView();
                    // The ad layout is inflated without being attached, then added to this
                    // holder's container and also kept in the static adView.
                    adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.nativecontroller, ((NativeViewHolder) holder).nativeAdLayout, false);
                    ((NativeViewHolder) holder).nativeAdLayout.addView(adView);

                    // Add the AdChoices icon
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // The AdChoices view is inserted at index 0, ahead of any children the
                    // container already has.
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView, 0);


                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the button respond to clicks; the media and icon views
                    // are passed so the SDK can fill them.
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Request an ad
            nativeAd.loadAd();
        }
    }

    @Override
    public int getItemCount() {
        // Returns the number of sections added through addSnap.
        return mSnaps != null ? mSnaps.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift if sections are reordered.
        return position;
    }

    @Override
    public void onSnap(int position) {

    }

    /**
     * One section row holding the title, the see-more link and the inner image list.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {

        public TextView snapTextView, seeMoreTextView;
        public RecyclerView recyclerView;

        public ViewHolder1(View itemView) {
            super(itemView);
            snapTextView = itemView.findViewById(R.id.snapTextView);
            seeMoreTextView = itemView.findViewById(R.id.seeMoreTextView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    public static class NativeViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RelativeLayout nativeAdContainer;
        TextView txtType;
        private LinearLayout nativeAdLayout;
        TitanicTextView tv;

        public NativeViewHolder(View itemView) {
            super(itemView);
            // Container that receives the inflated ad layout in onAdLoaded.
            nativeAdLayout = itemView.findViewById(R.id.native_ad_container1);
            tv = itemView.findViewById(R.id.my_text_view);
        }
    }
}
