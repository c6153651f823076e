/*
 * Static helpers for ads, connectivity and the poster_maker preferences file. The preference
 * helpers all go through one private SharedPreferences file.
 */
package com.lordarel.Bussinesscard.postermaker.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Config {
    public static final String PREFS_NAME = "poster_maker";
    public static String BannerAdunitID = "YOUR_BANNER_AD_UNIT_ID";
    public static String InterstitalAdunitID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String NativeAdmob = "YOUR_NATIVE_AD_UNIT_ID";

    public static void loadAdmobBannerAd(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BannerAdunitID);
        // The AdView is added to the container before loadAd, so it already has its place in the
        // layout while the ad loads.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static boolean isNetworkAvailableContex(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The ad counter kept in the preferences.
     */
    public static int loadIntForAd(Context context) {
        // Returns 0 until an ad_count int has been stored.
        return prefs(context).getInt("ad_count", 0);
    }

    public static void SaveBool(String key, boolean value, Context context) {
        // apply writes to disk in the background, so the call returns without waiting.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
