/*
 * Shows a two-column grid of poster templates fetched from the server. The grid is filtered by a
 * category picked in one drop-down panel and an aspect ratio picked in another. Every load is two
 * chained Retrofit calls: a key request, then the list request. The list request reads the catID
 * and ratio fields when it is sent, so a filter works by changing those fields and calling
 * getPosKeyAndCall1 again. Ratio chips and poster taps go through an interstitial ad when one is
 * loaded; the field index records which action is waiting, and onAdClosed carries it out.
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
import com.lordarel.Bussinesscard.postermaker.adapter.SeeMorePosterListAdapter1;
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

public class PosterCatActivity1 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Bundle key under which mHorizontal is written in onSaveInstanceState and read back in
     * onCreate.
     */
    public static final String ORIENTATION  = "orientation";
    private boolean                     mHorizontal;
    private InterstitialAd interstitialAd;
    RelativeLayout rlAd;
    boolean adFlag=false;
    /**
     * 0 asks the server for every category; cvCatAll puts it back to 0 and filterCatName sets a
     * specific id.
     */
    int catID=0;
    /**
     * For both flags, 1 means the panel is hidden and 2 that it is open; opening either panel also
     * hides the other and sets that panel's flag back to 1.
     */
    int openCatFlag=1;
    int openRatioFlag=1;
    /**
     * Position and category from the last openPosterActivity call, kept so onAdClosed can open
     * that poster after the interstitial.
     */
    int indexpost;
    int indexcat;
    RelativeLayout rlCatFilter;
    ImageView ivCatFilter;

    LinearLayout llRatioFilter;
    ImageView ivRatioFilter;

    RecyclerView rvCatList;
    ArrayList<PosterData> posterDatasCatList = new ArrayList<>();

    RecyclerView recyclerView;
    Dialog dialog;
    PosterSnapAdapter snapAdapter;
    ArrayList<PosterDataList> posterDatas=new ArrayList<>();
    /**
     * Starts as a copy of each response's list; setupAdapter inserts blank entries into it.
     */
    ArrayList<PosterDataList> posterDatas1=new ArrayList<>();

    /**
     * Action waiting for onAdClosed: 1 to 5 are the ratio chips in the order 1:1, 3:4, 4:3, 9:16,
     * 16:9, and 9 opens a poster.
     */
    int index;
    CardView cvCatAll,cvAll,cv11,cv34,cv43,cv916,cv169;
    /**
     * "0" requests all ratios, and cvAll sets it back to that value; onCreate overwrites it with
     * the "ratio1" extra.
     */
    String ratio="0";
    private RewardedVideoAd mRewardedVideoAd;
    private static final int REQUEST_PURCHASE = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_poster_cat);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();


        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // ratio until a chip is tapped.
        ratio =getIntent().getStringExtra("ratio1");

        Constants.checkvisible = 0;
        Config.loadAdmobBannerAd(this, findViewById(R.id.banner_container));

        loadInterstitialAdMob();
        rvCatList = findViewById(R.id.rv_cat_list);
        // Fetches a key, then the category list that fills rvCatList inside the category panel.
        getPosKeyAndCall();

        rlCatFilter = findViewById(R.id.rl_select_cat);
        ivCatFilter = findViewById(R.id.iv_cat_sel);

        // This listener uses llRatioFilter, which is assigned a few lines below; that works
        // because a click can only arrive after onCreate has returned.
        ivCatFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openCatFlag==1)
                {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag=1;
                    rlCatFilter.setVisibility(View.VISIBLE);
                    openCatFlag=2;
                }
                else
                {
                    rlCatFilter.setVisibility(View.GONE);
                    openCatFlag=1;
                }
            }
        });

        llRatioFilter = findViewById(R.id.rl_select_ratio);
        ivRatioFilter = findViewById(R.id.iv_ratio_sel);

        ivRatioFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openRatioFlag==1)
                {
                    rlCatFilter.setVisibility(View.GONE);
                    openCatFlag=1;
                    llRatioFilter.setVisibility(View.VISIBLE);
                    openRatioFlag=2;
                }
                else
                {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag=1;
                }
            }
        });

        dialog = new Dialog(this, R.style.DialogTheme);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);


        // First grid load, with catID 0 and the ratio taken from the intent.
        getPosKeyAndCall1();


        // mHorizontal is true on a fresh start; after recreation it comes from the saved bundle.
        if (savedInstanceState == null) {
            mHorizontal = true;
        } else {
            mHorizontal = savedInstanceState.getBoolean(ORIENTATION);
        }


        cvCatAll=findViewById(R.id.cv_cat_all);
        cvAll=findViewById(R.id.cv_image_all);
        cv11=findViewById(R.id.cv_image1);
        cv34=findViewById(R.id.cv_image2);
        cv43=findViewById(R.id.cv_image3);
        cv916=findViewById(R.id.cv_image4);
        cv169=findViewById(R.id.cv_image5);

        // Only All, 1:1 and 3:4 stay visible; clickRatio still attaches listeners to the hidden
        // chips.
        cv43.setVisibility(View.GONE);
        cv916.setVisibility(View.GONE);
        cv169.setVisibility(View.GONE);


        // Chip listeners are attached only if the network is up at creation, so when the screen
        // starts offline the chips do nothing for the life of this activity.
        if (Config.isNetworkAvailableContex(this))
        {
            clickRatio();
        }
        else
        {
            Toast.makeText(this, "internet connection required!", Toast.LENGTH_LONG).show();
        }



    }


    /**
     * The two "All" chips reset one filter and reload at once. The ratio chips set index first,
     * because a loaded interstitial defers the ratio change until onAdClosed.
     */
    void clickRatio()
    {
        cvCatAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCatFilter.setVisibility(View.GONE);
                openCatFlag=1;
                catID=0;
                getPosKeyAndCall1();
            }
        });

        cvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llRatioFilter.setVisibility(View.GONE);
                openRatioFlag =1;
                ratio = "0";
                getPosKeyAndCall1();
            }
        });


        cv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                index=1;

                // When no ad is ready, the ratio is applied here; otherwise the ad is shown and
                // onAdClosed applies "1:1" from index 1.
                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag =1;
                    ratio = "1:1";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }


            }
        });



        cv34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                index=2;

                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag =1;
                    ratio = "3:4";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }


            }
        });


        cv43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                index=3;

                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag =1;
                    ratio = "4:3";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }



            }
        });



        cv916.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                index=4;

                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag =1;
                    ratio = "9:16";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }


            }
        });



        cv169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                index=5;

                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag =1;
                    ratio = "16:9";
                    getPosKeyAndCall1();
                } else {
                    interstitialAd.show();
                }



            }
        });

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ORIENTATION, mHorizontal);
    }


    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric id, and nothing here catches
     * it. Clearing posterDatas first means that while the new request runs,
     * itemClickSeeMoreAdapter sees an empty list.
     */
    public  void filterCatName(String catId)
    {
        rlCatFilter.setVisibility(View.GONE);
        openCatFlag=1;
        catID=Integer.parseInt(catId);
        posterDatas.clear();
        getPosKeyAndCall1();
    }

    /**
     * Runs on each poster-list response, with posterDatas holding one entry per category.
     */
    private void setupAdapter() {
        int sectionDivide = (posterDatas.size() / 3);
        Log.i("setupAdapter", "setupAdapter: " + sectionDivide);
        Log.i("setupAdapter", "setupAdapter: " + posterDatas.size());
        // Example: 6 categories give 2 + 6 + 1 = 9 slots, 7 give 2 + 7 + 1 = 10, and an empty list
        // gives 1.
        int totalList = sectionDivide + posterDatas.size() + 1;
        int[] viewTypeA = new int[totalList];
        for (int i = 0; i < totalList; i++) {
            if (posterDatas.size() == 0) {
                viewTypeA[i] = 1;
            } else {
                // When the count is a multiple of 3, as with 6, every slot is type 2. A blank
                // PosterDataList is also inserted into posterDatas1 at each position 0 to 8,
                // growing it from 6 to 15 entries. Other counts mark every slot type 1 and leave
                // posterDatas1 unchanged.
                if (posterDatas.size() % 3 == 0) {
                    posterDatas1.add(i,new PosterDataList());
                    viewTypeA[i] = 2;
                } else {
                    viewTypeA[i] = 1;
                }
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // every fifth item spans the full width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two columns, positions 4, 9, 14 and so on take the whole row, giving rows
                // of two, two, then one.
                if ((position + 1) % 5 == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        // Each pass replaces the previous adapter, so afterwards the grid shows the posters of the
        // last category in posterDatas. An empty list sets no adapter and leaves the old one in
        // place.
        for (int p = 0; p < posterDatas.size(); p++) {
            recyclerView.setAdapter(new SeeMorePosterListAdapter1(Integer.parseInt(posterDatas.get(p).getCat_id()),posterDatas.get(p).getPoster_list()
                    , this));
        }

    }


    /**
     * noOfPos indexes posterDatas, so a value outside its range throws. The one shared dialog gets
     * a new content view on each call, which replaces the views from any earlier opening.
     */
    public void itemClickSeeMoreAdapter(int  noOfPos,String catName)
    {
        Log.e("position list","===="+noOfPos);
        dialog.setContentView(R.layout.dialog_see_more);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        TextView tvCatName=dialog.findViewById(R.id.tv_cat_name);
        TextView tvBack=dialog.findViewById(R.id.tv_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvCatName.setText(""+catName.toUpperCase());
        // This local recyclerView is the dialog's list and hides the activity's grid field inside
        // this method.
        RecyclerView recyclerView=dialog.findViewById(R.id.rv_sub_list);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if ((position + 1) % 5 == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        // The category id string must be numeric, or Integer.parseInt throws before the dialog is
        // shown.
        recyclerView.setAdapter(new SeeMorePosterListAdapter1(Integer.parseInt(posterDatas.get(noOfPos).getCat_id()),posterDatas.get(noOfPos).getPoster_list()
        ,this));
        dialog.show();

    }

    public void closeDialog() {
        dialog.dismiss();
    }

    /**
     * Offline, this method does nothing and shows no message.
     */
    public void openPosterActivity(int pos,int catId)
    {
        indexcat=catId;
        indexpost=pos;

        if (Config.isNetworkAvailableContex(this))
        {



            // Index 9 makes onAdClosed start PosterActivity1 with the indexpost and indexcat
            // stored above.
            index=9;

            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else
                {
                    Intent intent = new Intent(this, PosterActivity1.class);
                    intent.putExtra("pos_id", pos);
                    intent.putExtra("cat_id",catId);
                    intent.putExtra("loadUserFrame",false);
                    intent.putExtra("Temp_Type","MY_TEMP");
                    // onActivityResult acts only on REQUEST_PURCHASE, so the result for request
                    // code 1124 goes only to the superclass.
                    startActivityForResult(intent,1124);
                }
            }
            else
            {
                Intent intent = new Intent(this, PosterActivity1.class);
                intent.putExtra("pos_id", pos);
                intent.putExtra("cat_id",catId);
                intent.putExtra("loadUserFrame",false);
                intent.putExtra("Temp_Type","MY_TEMP");
                startActivityForResult(intent,1124);
            }
        }




    }


    /**
     * The parameters hide the fields of the same names. After a rewarded ad is shown, nothing in
     * this class opens the poster: onRewarded saves a flag and onRewardedVideoAdClosed loads the
     * next ad.
     */
    public void openSaleActivity(int indexpost,int indexcat)
    {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
        else
        {
            openPosterActivity(indexpost,indexcat);
        }

    }



    /**
     * Fetches a key and passes it to getPosterList. A null body throws inside the try and is only
     * printed, and a failure is only logged, so in either case the grid keeps its previous
     * contents.
     */
    public void getPosKeyAndCall1()
    {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<PosterKey> call = api.getPosterKey(1);
        call.enqueue(new Callback<PosterKey>() {
            @Override
            public void onResponse(Call<PosterKey> call, Response<PosterKey> response) {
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

    public void getPosterList(String key)
    {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // catID and ratio are read when the call is built, so callers must update them first. If
        // several requests are in flight, whichever response arrives last sets the grid.
        Call<PosterWithList> call = apiService.getPosterCatListFull(key,1, catID,ratio);
        call.enqueue(new Callback<PosterWithList>() {
            @Override
            public void onResponse(Call<PosterWithList> call, Response<PosterWithList> response) {
                try {
                    // Retrofit on Android runs these callbacks on the main thread, which is why
                    // setupAdapter can touch views from here.
                    posterDatas = response.body().getData();
                    // A copy, so the blank entries that setupAdapter adds stay out of posterDatas.
                    posterDatas1 = new ArrayList<>(response.body().getData());
                    Log.e("pos cat ArrayList","=="+posterDatas.size());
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
     * Same key step as getPosKeyAndCall1, but it feeds the category panel instead of the poster
     * grid.
     */
    public void getPosKeyAndCall()
    {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<PosterKey> call = api.getPosterKey(1);
        call.enqueue(new Callback<PosterKey>() {
            @Override
            public void onResponse(Call<PosterKey> call, Response<PosterKey> response) {
                try {
                    // A null body or missing key throws inside the try, is printed, and leaves the
                    // category panel empty.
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

    public void getPosterCatList(String key)
    {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PosterCategoryList> call = apiService.getPosterCatList(key,1);
        call.enqueue(new Callback<PosterCategoryList>() {
            @Override
            public void onResponse(Call<PosterCategoryList> call, Response<PosterCategoryList> response) {
                try {
                    posterDatasCatList = response.body().getData();
                    rvCatList.setLayoutManager(new LinearLayoutManager(PosterCatActivity1.this));
                    // Built on every response from scratch, replacing any earlier category
                    // adapter.
                    rvCatList.setAdapter(new SelectCatFilterAdapter(posterDatasCatList,PosterCatActivity1.this));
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


    /**
     * Creates a new InterstitialAd on each call, replacing the field, and is called from onCreate
     * and onResume. The listener is attached after loadAd has been started.
     */
    public void loadInterstitialAdMob() {

        Log.e("InterstitalAdunitID", "==" + Config.InterstitalAdunitID + "|==");
        Log.e("Main2 activity", "==" + Config.loadIntForAd(this));
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(Config.InterstitalAdunitID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("A7616E86B812E08B383DB60742F6DE52")
                .build();
        interstitialAd.loadAd(adRequest);
        adFlag=true;
        interstitialAd.setAdListener(new AdListener() {


            @Override
            public void onAdClosed() {
                // after a chip's ad apply its ratio (index 1 to 5), after a poster's ad (index 9)
                // open the selected poster, and load the next ad
                if (index >= 1 && index <= 5) {
                    llRatioFilter.setVisibility(View.GONE);
                    openRatioFlag =1;
                    // Example: index 4 selects element 3 of the array, giving "9:16".
                    ratio = new String[]{"1:1", "3:4", "4:3", "9:16", "16:9"}[index - 1];
                    getPosKeyAndCall1();
                } else if (index == 9) {
                    Intent intent = new Intent(PosterCatActivity1.this, PosterActivity1.class);
                    intent.putExtra("pos_id", indexpost);
                    intent.putExtra("cat_id",indexcat);
                    intent.putExtra("loadUserFrame",false);
                    intent.putExtra("Temp_Type","MY_TEMP");
                    startActivityForResult(intent,1124);
                }
                // Without this reload, interstitialAd would stay not loaded, and chips and poster
                // taps would then act at once with no ad.
                interstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("A7616E86B812E08B383DB60742F6DE52")
                        .build());
            }

        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the purchase request code is acted on; other results, including 1124, pass only to
        // the superclass.
        if(requestCode==REQUEST_PURCHASE) {
            afterPurchageDone();
        }
    }

    public void afterPurchageDone(){


    }
    @Override
    public void onResume() {

        super.onResume();
        // onResume also runs right after onCreate, so on first start this replaces the
        // interstitial created there; each return to the screen gets a freshly requested ad.
        loadInterstitialAdMob();
        mRewardedVideoAd.resume(this);

    }





    @Override
    public void onPause() {

        // The rewarded ad is paused before the superclass call here, resumed in onResume and
        // destroyed in onDestroy before its superclass call.
        mRewardedVideoAd.pause(this);
        super.onPause();

    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }


    /**
     * Called from onCreate and again after each rewarded ad closes, so openSaleActivity usually
     * finds one loaded.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }


    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Saves "video_ad_poster" as true through Config.SaveBool, then tells snapAdapter to
        // redraw when it has been set.
        Config.SaveBool("video_ad_poster",true,this);
        if (snapAdapter != null) {
            snapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {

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
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

}
