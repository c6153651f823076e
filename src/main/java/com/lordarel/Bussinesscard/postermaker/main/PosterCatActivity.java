/*
 * Shows a grid of poster templates fetched through Retrofit and lets the user narrow it by
 * category and by aspect ratio, with AdMob interstitial and rewarded ads placed before some
 * actions. onCreate starts two independent chains: getPosKeyAndCall fetches a key and then the
 * category list for the filter panel, while getPosKeyAndCall1 fetches a key and then the poster
 * list for the current catID and ratio, which setupAdapter puts on screen. The filter listeners
 * change catID or ratio and rerun the second chain. When an interstitial is loaded, a tap only
 * records the wanted action in index and shows the ad, and the ad's onAdClosed carries the action
 * out and loads the next ad.
 */
package com.lordarel.Bussinesscard.postermaker.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.model.PosterCategoryList;
import com.lordarel.Bussinesscard.model.PosterData;
import com.lordarel.Bussinesscard.model.PosterDataList;
import com.lordarel.Bussinesscard.model.PosterKey;
import com.lordarel.Bussinesscard.model.PosterWithList;
import com.lordarel.Bussinesscard.postermaker.adapter.PosterSnapAdapter;
import com.lordarel.Bussinesscard.postermaker.adapter.SeeMorePosterListAdapter;
import com.lordarel.Bussinesscard.postermaker.callApi.ApiClient;
import com.lordarel.Bussinesscard.postermaker.callApi.ApiInterface;
import com.lordarel.Bussinesscard.postermaker.newAdapter.SelectCatFilterAdapter;
import com.lordarel.Bussinesscard.postermaker.utility.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PosterCatActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Only onActivityResult reads this code; results for the editor's 1124 request code are not
     * acted on there.
     */
    private static final int REQUEST_PURCHASE = 10001;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * One dialog is built in onCreate and reused by every itemClickSeeMoreAdapter call and by
     * closeDialog.
     */
    Dialog dialog;
    private InterstitialAd interstitialAd;
    boolean adFlag = false;
    PosterSnapAdapter snapAdapter;
    public static final String ORIENTATION = "orientation";
    /**
     * Saved under ORIENTATION and restored on recreation; true on a fresh start.
     */
    private boolean mHorizontal;
    CardView cv11, cv34, cv43, cv916, cv169, cvAll;
    RecyclerView rvCatList, recyclerView;
    RelativeLayout rlAd;
    RelativeLayout rlCatFilter;
    ImageView ivCatFilter, ivRatioFilter;
    LinearLayout llRatioFilter;
    CardView cvCatAll;
    /**
     * catID 0 is the value the all-categories card sets. openCatFlag and openRatioFlag are 1 while
     * their panel is hidden and 2 while it shows.
     */
    int catID = 0, openCatFlag = 1, openRatioFlag = 1;
    /**
     * Poster and category ids kept by openPosterActivity so the interstitial close handler can
     * start the editor with them.
     */
    int indexpost, indexcat;
    /**
     * Pending action for onAdClosed: 1 to 5 pick a ratio card, 9 opens the poster editor, and any
     * other value does nothing there.
     */
    int index;

    /**
     * posterDatas holds the entries of the latest poster response; posterDatas1 is the copy that
     * setupAdapter pads with blank entries.
     */
    ArrayList<PosterDataList> posterDatas = new ArrayList<>();
    ArrayList<PosterDataList> posterDatas1 = new ArrayList<>();
    ArrayList<PosterData> posterDatasCatList = new ArrayList<>();
    /**
     * "0" is the value the all-ratios card sends; onCreate overwrites it with the "ratio1" extra.
     */
    String ratio = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_poster_cat);
        // The listener is set before the first load so the load and reward callbacks reach this
        // activity.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        // getStringExtra returns null when the extra is absent, and that null then goes to
        // getPosterList as the ratio.
        ratio = getIntent().getStringExtra("ratio1");
        Constants.checkvisible = 0;
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        Config.loadAdmobBannerAd(PosterCatActivity.this, bannerContainer);
        loadInterstitialAdMob();
        rvCatList = findViewById(R.id.rv_cat_list);
        // Fills the category filter list asynchronously; its callback uses rvCatList, so rvCatList
        // is assigned before this call.
        getPosKeyAndCall();
        rlCatFilter = findViewById(R.id.rl_select_cat);
        ivCatFilter = findViewById(R.id.iv_cat_sel);
        ivCatFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening either panel hides the other and resets its flag, so at most one panel
                // shows at a time.
                if (openCatFlag == 1) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    rlCatFilter.setVisibility(View.VISIBLE);
                    openCatFlag = 2;
                } else {
                    rlCatFilter.setVisibility(View.GONE);
                    openCatFlag = 1;
                }
            }
        });
        llRatioFilter = findViewById(R.id.rl_select_ratio);
        ivRatioFilter = findViewById(R.id.iv_ratio_sel);
        ivRatioFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openRatioFlag == 1) {
                    rlCatFilter.setVisibility(View.GONE);
                    openCatFlag = 1;
                    llRatioFilter.setVisibility(View.VISIBLE);
                    openRatioFlag = 2;
                } else {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                }
            }
        });
        dialog = new Dialog(PosterCatActivity.this, R.style.DialogTheme);

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Loads the first poster grid using the default catID and the ratio read from the intent.
        getPosKeyAndCall1();

        if (savedInstanceState == null) {
            mHorizontal = true;
        } else {
            mHorizontal = savedInstanceState.getBoolean(ORIENTATION);
        }

        cvCatAll = findViewById(R.id.cv_cat_all);
        cvAll = findViewById(R.id.cv_image_all);
        cv11 = findViewById(R.id.cv_image1);
        cv34 = findViewById(R.id.cv_image2);
        cv43 = findViewById(R.id.cv_image3);
        cv916 = findViewById(R.id.cv_image4);
        cv169 = findViewById(R.id.cv_image5);

        // These three ratio cards stay hidden, so only All, 1:1 and 3:4 can be tapped, though
        // clickRatio still wires all of them.
        cv43.setVisibility(View.GONE);
        cv916.setVisibility(View.GONE);
        cv169.setVisibility(View.GONE);

        // Without a network no card listener is attached, so the filter cards do nothing until the
        // activity is created again.
        if (Config.isNetworkAvailableContex(this)) {
            clickRatio();
        } else {
            Toast.makeText(this, "internet connection required!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Wires the all-categories card and the ratio cards. The two "all" cards apply at once; each
     * specific ratio card goes through the interstitial when one is loaded, and onAdClosed repeats
     * the same steps for that card's index.
     */
    void clickRatio() {

        cvCatAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCatFilter.setVisibility(View.GONE);
                openCatFlag = 1;
                // Resetting to 0 drops the category filter but keeps the current ratio.
                catID = 0;
                getPosKeyAndCall1();
            }
        });

        cvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llRatioFilter.setVisibility(View.GONE);
                openRatioFlag = 1;
                // Likewise, "0" drops the ratio filter but keeps catID.
                ratio = "0";
                getPosKeyAndCall1();
            }
        });
        cv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index = 1;
                // Without a loaded interstitial the ratio is applied at once. Otherwise the ad is
                // shown and onAdClosed applies it, reading index to know which card was tapped.
                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "1:1";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }
            }
        });
        cv34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index = 2;
                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "3:4";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }

            }
        });
        cv43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index = 3;
                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "4:3";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }

            }
        });
        cv916.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index = 4;
                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "9:16";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }

            }
        });
        cv169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index = 5;
                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "16:9";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean(ORIENTATION, mHorizontal);
    }

    /**
     * Requests the list again for the picked category, which getPosterList sends with the key, 1
     * and ratio.
     */
    public void filterCatName(String catId) {
        rlCatFilter.setVisibility(View.GONE);
        openCatFlag = 1;
        // catId must be a decimal integer, or parseInt throws NumberFormatException.
        catID = Integer.parseInt(catId);
        // Empties the old entries at once; getPosterList later replaces the list with the
        // response.
        posterDatas.clear();
        getPosKeyAndCall1();
    }

    /**
     * Puts a two-column grid on recyclerView with an adapter over posterDatas. First it pads
     * posterDatas1: when the count is a nonzero multiple of 3, totalList blank PosterDataList
     * entries are inserted at its front, one per pass; otherwise nothing is added. For 6 posters
     * totalList is 9, so posterDatas1 grows from 6 to 15 entries.
     */
    private void setupAdapter() {
        // Worked sizes: 6 posters give sectionDivide 2 and totalList 9. 7 posters give
        // sectionDivide 2 and totalList 10. An empty list gives totalList 1.
        final int sectionDivide = posterDatas.size() / 3;
        Log.i("setupAdapter", "setupAdapter: " + sectionDivide);
        Log.i("setupAdapter", "setupAdapter: " + posterDatas.size());
        int totalList = sectionDivide + posterDatas.size() + 1;
        int[] viewTypeA = new int[totalList];
        for (int i = 0; i < totalList; i++) {


            if (posterDatas.size() == 0) {
                viewTypeA[i] = 1;
            } else if (posterDatas.size() % 3 == 0) {
                posterDatas1.add(i, new PosterDataList());
                viewTypeA[i] = 2;
            } else {
                viewTypeA[i] = 1;
            }
        }

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // every fifth cell spans both columns
                // Positions 4, 9, 14 and so on take both columns. All other positions take one.
                return (position + 1) % 5 == 0 ? 2 : 1;
            }
        });
        // Replaces the LinearLayoutManager set in onCreate.
        recyclerView.setLayoutManager(manager);
        // Each pass builds a SeeMorePosterListAdapter for one category entry, and setAdapter
        // replaces the one before, so the grid ends up showing the posters of the last entry. With
        // no entries no adapter is set and the previous one stays. Each cat_id must parse as an
        // integer.
        for (int i = 0; i < posterDatas.size(); i++) {
            recyclerView.setAdapter(new SeeMorePosterListAdapter(Integer.parseInt(posterDatas.get(i).getCat_id()), posterDatas.get(i).getPoster_list(), PosterCatActivity.this));
        }
    }

    /**
     * Opens the shared dialog on the poster list of the posterDatas entry at position, titled with
     * catName in upper case. position must be within posterDatas and catName non-null. The layout
     * is set again on each call, so its views are found and their listeners bound afresh.
     */
    public void itemClickSeeMoreAdapter(int position, String catName) {
        Log.e("position list", "====" + position);
        dialog.setContentView(R.layout.dialog_see_more);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        TextView tvCatName = dialog.findViewById(R.id.tv_cat_name);
        final TextView tvBack = dialog.findViewById(R.id.tv_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCatName.setText("" + catName.toUpperCase());
        final RecyclerView rvSubList = dialog.findViewById(R.id.rv_sub_list);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Same span rule as the main grid in setupAdapter.
                return (position + 1) % 5 == 0 ? 2 : 1;
            }
        });
        rvSubList.setLayoutManager(manager);
        rvSubList.setAdapter(new SeeMorePosterListAdapter(Integer.parseInt(posterDatas.get(position).getCat_id()), posterDatas.get(position).getPoster_list(), PosterCatActivity.this));
        dialog.show();
    }

    public void closeDialog() {
        dialog.dismiss();
    }

    /**
     * Starts PosterActivity for the given poster, either directly or after an interstitial.
     * Without a network it does nothing. When an ad is loaded, the ids stored in indexpost and
     * indexcat are what onAdClosed uses to start the editor.
     */
    public void openPosterActivity(int posterId, int catId) {
        indexcat = catId;
        indexpost = posterId;
        if (Config.isNetworkAvailableContex(this)) {
            // 9 tells the interstitial close handler to open the poster editor
            index = 9;
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(PosterCatActivity.this, PosterActivity.class);
                    intent.putExtra("pos_id", posterId);
                    intent.putExtra("cat_id", catId);
                    intent.putExtra("loadUserFrame", false);
                    intent.putExtra("Temp_Type", "MY_TEMP");
                    startActivityForResult(intent, 1124);
                }
            } else {
                Intent intent = new Intent(PosterCatActivity.this, PosterActivity.class);
                intent.putExtra("pos_id", posterId);
                intent.putExtra("cat_id", catId);
                intent.putExtra("loadUserFrame", false);
                intent.putExtra("Temp_Type", "MY_TEMP");
                startActivityForResult(intent, 1124);
            }
        }
    }

    /**
     * When a rewarded video is loaded it is shown and no poster is opened here; onRewarded then
     * stores the "video_ad_poster" flag. Only when no video is loaded does it go straight to
     * openPosterActivity.
     */
    public void openSaleActivity(int posterId, int catId) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            openPosterActivity(posterId, catId);
        }
    }

    /**
     * First step of the poster-list chain: asks for a key with argument 1 and hands it to
     * getPosterList. A null body makes getKey throw; the catch prints it and no list request is
     * sent. A failed call is only logged.
     */
    public void getPosKeyAndCall1() {

        Call<PosterKey> call = ApiClient.getClient().create(ApiInterface.class).getPosterKey(1);
        call.enqueue(new Callback<PosterKey>() {
            @Override
            public void onResponse(Call<PosterKey> call, retrofit2.Response<PosterKey> response) {
                try {
                    getPosterList(response.body().getKey());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PosterKey> call, Throwable t) {
                Log.e("onFailure loadAdStatus", "=====" + t.getMessage());
            }
        });
    }

    /**
     * Reads catID and ratio at call time, so callers set them first. On success it replaces
     * posterDatas with the response data and calls setupAdapter. A null body throws before
     * posterDatas is assigned, which leaves the grid as it was.
     */
    public void getPosterList(String key) {
        Call<PosterWithList> call = ApiClient.getClient().create(ApiInterface.class).getPosterCatListFull(key, 1, catID,ratio);

        call.enqueue(new Callback<PosterWithList>() {
            @Override
            public void onResponse(Call<PosterWithList> call, Response<PosterWithList> response) {
                try {
                    // posterDatas1 is its own copy of the returned data, so the blank entries that
                    // setupAdapter adds to it stay out of posterDatas.
                    posterDatas = response.body().getData();
                    posterDatas1 = new ArrayList<>(response.body().getData());
                    Log.e("pos cat ArrayList", "==" + posterDatas.size());

                    setupAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PosterWithList> call, Throwable t) {
                Log.e("onFailure loadAdStatus", "=====" + t.getMessage());
            }
        });
    }

    /**
     * Same key request as getPosKeyAndCall1, but it continues to getPosterCatList for the category
     * filter instead.
     */
    public void getPosKeyAndCall() {

        Call<PosterKey> call = ApiClient.getClient().create(ApiInterface.class).getPosterKey(1);
        call.enqueue(new Callback<PosterKey>() {
            @Override
            public void onResponse(Call<PosterKey> call, retrofit2.Response<PosterKey> response) {
                try {
                    getPosterCatList(response.body().getKey());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PosterKey> call, Throwable t) {
                Log.e("onFailure loadAdStatus", "=====" + t.getMessage());
            }
        });
    }

    /**
     * Fills rvCatList with a SelectCatFilterAdapter over the returned categories and passes this
     * activity to it. Errors are printed and failures logged, and then the list keeps whatever it
     * showed before.
     */
    public void getPosterCatList(String key) {
        Call<PosterCategoryList> call = ApiClient.getClient().create(ApiInterface.class).getPosterCatList(key, 1);
        call.enqueue(new Callback<PosterCategoryList>() {
            @Override
            public void onResponse(Call<PosterCategoryList> call, Response<PosterCategoryList> response) {
                try {
                    posterDatasCatList = response.body().getData();
                    rvCatList.setLayoutManager(new LinearLayoutManager(PosterCatActivity.this));
                    rvCatList.setAdapter(new SelectCatFilterAdapter(posterDatasCatList, PosterCatActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PosterCategoryList> call, Throwable t) {
                Log.e("onFailure loadAdStatus", "=====" + t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_PURCHASE is acted on here.
        if (requestCode == REQUEST_PURCHASE) {
            afterPurchageDone();
        }
    }

    @Override
    public void onResume() {
        // A new InterstitialAd is built and loaded on each resume, replacing the previous one,
        // while index keeps its value.
        loadInterstitialAdMob();
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    public void afterPurchageDone() {

    }

    @Override
    public void onPause() {
        // Pauses the rewarded ad with the activity; onResume resumes it and onDestroy destroys it.
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Starts loading a rewarded video; openSaleActivity shows it only once it is loaded.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {


        // Loads the next video so a later openSaleActivity call can show one.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Stores the reward through Config under "video_ad_poster", then refreshes snapAdapter
        // when one is set.
        Config.SaveBool("video_ad_poster", true, this);
        if (snapAdapter != null) {
            snapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Builds a new interstitial with the unit id from Config, starts its load and attaches the
     * close handler. The listener is set right after loadAd and before any show, so every close
     * passes through it.
     */
    public void loadInterstitialAdMob() {
        Log.e("InterstitalAdunitID", "==" + Config.InterstitalAdunitID + "|==");

        Log.e("Main2 activity", "==" + Config.loadIntForAd(PosterCatActivity.this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(Config.InterstitalAdunitID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
        adFlag = true;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Carries out the action the tap recorded in index, with the same steps as the
                // direct path in clickRatio.
                if (index == 1) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "1:1";
                    getPosKeyAndCall1();
                } else if (index == 2) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "3:4";
                    getPosKeyAndCall1();

                } else if (index == 3) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "4:3";
                    getPosKeyAndCall1();
                } else if (index == 4) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "9:16";
                    getPosKeyAndCall1();
                } else if (index == 5) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag = 1;
                    ratio = "16:9";
                    getPosKeyAndCall1();
                } else if (index == 9) {
                    // Uses the ids that openPosterActivity stored, with the same extras and
                    // request code as its direct path.
                    Intent intent = new Intent(PosterCatActivity.this, PosterActivity.class);
                    intent.putExtra("pos_id", indexpost);
                    intent.putExtra("cat_id", indexcat);
                    intent.putExtra("loadUserFrame", false);
                    intent.putExtra("Temp_Type", "MY_TEMP");
                    startActivityForResult(intent, 1124);
                }
                // Loads a fresh ad on the same object after each close so the next tap can show it
                // again; index is not reset here.
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();
                interstitialAd.loadAd(adRequest);
            }
        });
    }
}
