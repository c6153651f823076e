/*
 * Lists the user's saved poster templates in a three-column grid and opens the tapped one in
 * PosterActivity, showing an interstitial ad first when one has loaded. The adapter calls
 * clickUserPoster, which stores the chosen id and position in fields. After the ad closes, the ad
 * listener reads those fields to build the same launch intent, then requests the next ad. A new
 * InterstitialAd is created and loaded in onCreate and again on every onResume.
 */
package com.lordarel.Bussinesscard.postermaker.newClass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.postermaker.create.DatabaseHandler;
import com.lordarel.Bussinesscard.postermaker.create.TemplateInfo;
import com.lordarel.Bussinesscard.postermaker.main.Constants;
import com.lordarel.Bussinesscard.postermaker.main.PosterActivity;
import com.lordarel.Bussinesscard.postermaker.newAdapter.MyPosterAdapter;
import com.lordarel.Bussinesscard.postermaker.utility.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MyPosterActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    boolean adFlag = false;
    RelativeLayout rlAd;
    MyPosterAdapter recycler_adapter;
    private ArrayList<TemplateInfo> templateList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_poster);
        Constants.checkvisible = 1;
        loadInterstitialAdMob();
        LinearLayout ll = findViewById(R.id.banner_container);
        Config.loadAdmobBannerAd(MyPosterActivity.this, ll);

        // Only templates of type "USER" are fetched, and the same list object is handed to the
        // adapter.
        templateList = DatabaseHandler.getDbHandler(MyPosterActivity.this).getTemplateListDes("USER");
        Log.e("templateList", "===" + templateList.size());
        recyclerView = findViewById(R.id.se_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This call replaces the linear manager set just above, so the grid with three columns is
        // what the list uses.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_adapter = new MyPosterAdapter(MyPosterActivity.this, templateList);
        recyclerView.setAdapter(recycler_adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAdMob();
    }

    /**
     * These fields hold the last tapped poster so that onAdClosed, which runs later, can open the
     * same one.
     */
    int post_id1;
    private InterstitialAd interstitialAd;
    int index;

    public void clickUserPoster(int post_id, int position) {
        // They are stored before the branch, so the ad path reads the values of this tap.
        this.post_id1=post_id;
        index=position;
        // Open the poster directly when no ad is ready to be shown
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            Intent intent = new Intent(MyPosterActivity.this, PosterActivity.class);
            intent.putExtra("pos_id", post_id);
            intent.putExtra("cat_id", 0);
            intent.putExtra("loadUserFrame", false);
            intent.putExtra("Temp_Type", "USER");
            intent.putExtra("position", position);
            // Both launch paths use the same extras and request code 1124, so a result looks the
            // same whether or not an ad was shown.
            startActivityForResult(intent, 1124);
        }
        else {
            interstitialAd.show();

        }
    }
    /**
     * Each call drops the previous InterstitialAd and builds a new one; because onResume calls it
     * too, coming back from PosterActivity starts a fresh load.
     */
    public void loadInterstitialAdMob() {
        Log.e("InterstitalAdunitID", "==" + Config.InterstitalAdunitID + "|==");
        Log.e("Main2 activity", "==" + Config.loadIntForAd(MyPosterActivity.this));

        interstitialAd = new InterstitialAd(MyPosterActivity.this);
        interstitialAd.setAdUnitId(Config.InterstitalAdunitID);
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("A7616E86B812E08B383DB60742F6DE52")
                .build();
        interstitialAd.loadAd(request);
        // adFlag is set as soon as the load is requested, not when the ad finishes loading.
        adFlag = true;

        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Opens the poster chosen in clickUserPoster, since a shown ad delays the launch
                // until the user closes it.
                Intent intent = new Intent(MyPosterActivity.this, PosterActivity.class);
                intent.putExtra("pos_id", post_id1);
                intent.putExtra("cat_id", 0);
                intent.putExtra("loadUserFrame", false);
                intent.putExtra("Temp_Type", "USER");
                intent.putExtra("position", index);
                startActivityForResult(intent, 1124);
                AdRequest request = new AdRequest.Builder()
                        .addTestDevice("A7616E86B812E08B383DB60742F6DE52")
                        .build();

                // The next ad is requested on the same object, so a later tap can show one again
                // without waiting for onResume.
                interstitialAd.loadAd(request);

            }
        });

    }
}
