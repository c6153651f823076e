/*
 * Lets the user pick a poster aspect ratio and a background, then starts PosterActivity with that
 * choice in its extras. At creation it loads ads, then asks the server for a key and the
 * background categories over Retrofit, and shows them through SnapAdapter. Public methods such as
 * ongetPosition, openSaleActivity, updateColor and itemClickSeeMoreAdapter take in a selection.
 * The fields bgImageURL, flag, hex and colorPosition decide which background callActivity sends.
 * Ratio tiles may show an interstitial first and launch from its close callback using index.
 * Gallery and camera pictures pass through CropActivity, then PosterActivity in crop mode.
 */
package com.lordarel.Bussinesscard.postermaker.newClass;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.model.BackgroundImage;
import com.lordarel.Bussinesscard.model.MainBG;
import com.lordarel.Bussinesscard.model.PosterBG;
import com.lordarel.Bussinesscard.model.PosterKey;
import com.lordarel.Bussinesscard.model.Snap;
import com.lordarel.Bussinesscard.postermaker.adapter.ColorListAdapter;
import com.lordarel.Bussinesscard.postermaker.adapter.SnapAdapter;
import com.lordarel.Bussinesscard.postermaker.adapter.SubCategorySeeMoreAdapter;
import com.lordarel.Bussinesscard.postermaker.callApi.ApiClient;
import com.lordarel.Bussinesscard.postermaker.callApi.ApiInterface;
import com.lordarel.Bussinesscard.postermaker.main.Constants;
import com.lordarel.Bussinesscard.postermaker.main.CropActivity;
import com.lordarel.Bussinesscard.postermaker.main.FragmentBackImage;
import com.lordarel.Bussinesscard.postermaker.main.PosterActivity;
import com.lordarel.Bussinesscard.postermaker.utility.Config;
import com.lordarel.Bussinesscard.postermaker.utility.ImageUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SelectBGActivity extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {
    private static final int REQUEST_PURCHASE = 10001;
    /**
     * Request codes for the gallery chooser and the camera. onActivityResult sends the picture
     * from either one on to the crop step under request 4.
     */
    private static final int SELECT_PICTURE_FROM_GALLERY = 9072;
    private static final int SELECT_PICTURE_FROM_CAMERA = 9062;
    /**
     * Holds the decoded, screen-sized gallery or camera picture, set in onActivityResult just
     * before CropActivity starts. Being static, it outlives this activity instance.
     */
    public static Bitmap bitmap;
    /**
     * Tiles image1 to image5 show previews cropped to 1:1, 16:9, 9:16, 4:3 and 3:4, in that order.
     * Tile image6 opens the custom size dialog instead of a preview.
     */
    ImageView image1, image2, image3, image4, image5, image6;
    /**
     * Container of the preview tiles. ongetPosition(String) makes it visible, and callActivity and
     * onBackPressed hide it with the slide-down animation.
     */
    RelativeLayout image_container;
    /**
     * The last ratio tile tapped, from 1 to 6. onAdClosed reads it to launch the matching ratio
     * after the interstitial closes. Tile 6 has no branch there.
     */
    int index;
    RelativeLayout rlAd;
    /**
     * Screen size in pixels, read once in onCreate. It bounds the decode and resize of picked
     * photos in onActivityResult.
     */
    float screenWidth, screenHeight;
    private Animation animSlideDown, animSlideUp;
    LinearLayout llGalary, llCamera, llColor;
    /**
     * File the camera app writes the photo into through EXTRA_OUTPUT. The camera branch of
     * onActivityResult reads it back.
     */
    File tempFile;
    private InterstitialAd interstitialAd;
    /**
     * Shared "see more" dialog, created once in onCreate. Each itemClickSeeMoreAdapter call
     * replaces its layout with setContentView.
     */
    static Dialog dialog;
    boolean adFlag = false;
    Dialog dialogColor;
    /**
     * Last chosen color as an ARGB int. openColorPicker uses it as the picker's starting color.
     */
    private int bColor = Color.parseColor("#4149b6");
    /**
     * Empty means no image background is chosen, and callActivity then sends a color in "hex".
     * ongetPosition(String) sets it, and the color button clears it.
     */
    String bgImageURL = "";


    /**
     * Preset colors as "#RRGGBB" strings, shown by ColorListAdapter in a three-column grid. When
     * no image is chosen and flag is 0, callActivity sends the entry at colorPosition.
     */
    String colorList[] = {
            "#4682B4",
            "#4169E1",
            "#32CD32",
            "#2F4F4F",
            "#2E8B57",
            "#FDF5E6",
            "#FAFAD2",
            "#FAF0E6",
            "#FAEBD7",
            "#FA8072",
            "#F8F8FF",
            "#F5FFFA",
            "#F5F5F5",
            "#F5F5DC",
            "#F5DEB3",
            "#F4A460",
            "#F0FFFF",
            "#F0FFF0",
            "#F0F8FF",
            "#F0E68C",
            "#F08080",
            "#EEE8AA",
            "#EE82EE",
            "#E9967A",
            "#E6E6FA",
            "#E0FFFF",
            "#DEB887",
            "#DDA0DD",
            "#DCDCDC",
            "#DC143C",
            "#DB7093",
            "#DAA520",
            "#DA70D6",
            "#D8BFD8",
            "#D3D3D3",
            "#D2B48C",
            "#D2691E",
            "#CD853F",
            "#CD5C5C",
            "#C71585",
            "#C0C0C0",
            "#BDB76B",
            "#FFFAFA",
            "#FCD8C5",
            "#FFFAFA",
            "#FFFAF0",
            "#FFFACD",
            "#FFF8DC",
            "#FFF5EE",
            "#FFF0F5",
            "#FFEFD5",
            "#FFEBCD",
            "#FFE4E1",
            "#FFE4C4",
            "#FFE4B5",
            "#FFDEAD",
            "#BC8F8F",
            "#BA55D3",
            "#B8860B",
            "#B22222",
            "#B0E0E6",
            "#40E0D0",
            "#3CB371",
            "#EFC1AA",
            "#FCCDAC",
            "#EFB69A",
            "#EBA991",
            "#D69B7E",
            "#FCD4A9",
            "#FAE9CD",
            "#1E90FF",
            "#191970",
            "#FFE6B1",
            "#C8A173",
            "#C18F71",
            "#B18265",
            "#B36A33",
            "#FFFFF0",
            "#FFFF00",
            "#B0C4DE",
            "#AFEEEE",
            "#ADFF2F",
            "#ADD8E6",
            "#A9A9A9",
            "#A52A2A",
            "#A0522D",
            "#9ACD32",
            "#228B22",
            "#20B2AA",
            "#00FFFF",
            "#00FFFF",
            "#00FF7F",
            "#00FF00",
            "#00FA9A",
            "#00CED1",
            "#00BFFF",
            "#008B8B",
            "#008080",
            "#008000",
            "#006400",
            "#0000FF",
            "#00008B",
            "#000080",
            "#FFDAB9",
            "#FFD700",
            "#FFC0CB",
            "#FFB6C1",
            "#FFA500",
            "#FFA07A",
            "#FF8C00",
            "#FF7F50",
            "#FF69B4",
            "#FF6347",
            "#FF4500",
            "#FF1493",
            "#FF00FF",
            "#FF00FF",
            "#FF0000",
            "#9932CC",
            "#98FB98",
            "#9400D3",
            "#9370DB",
            "#90EE90",
            "#8FBC8F",
            "#8B4513",
            "#8B008B",
            "#8B0000",
            "#8A2BE2",
            "#87CEFA",
            "#87CEEB",
            "#808080",
            "#808000",
            "#800080",
            "#FDE8DD",
            "#F4D6D1",
            "#FFD0BC",
            "#800000",
            "#7FFFD4",
            "#7FFF00",
            "#7CFC00",
            "#7B68EE",
            "#778899",
            "#708090",
            "#6B8E23",
            "#6A5ACD",
            "#696969",
            "#66CDAA",
            "#6495ED",
            "#5F9EA0",
            "#556B2F",
            "#4B0082",
            "#48D1CC",
            "#483D8B",
    };

    /**
     * Index into colorList set by updateColor. It starts at 0, so before any preset pick
     * callActivity sends colorList[0].
     */
    int colorPosition;
    /**
     * Bundle key under which onSaveInstanceState stores mHorizontal and onCreate reads it back.
     */
    public static final String ORIENTATION = "orientation";
    private boolean mHorizontal;
    /**
     * Null until setupAdapter first runs, which happens only after getBGAll gets a response or
     * getBgImages parses the asset.
     */
    SnapAdapter snapAdapter;
    private RecyclerView mRecyclerView;
    /**
     * 1 means the color came from the custom picker, so callActivity sends "#" + hex. 0 means a
     * preset, so it sends colorList[colorPosition].
     */
    int flag = 0;
    /**
     * Integer.toHexString of the chosen color, alpha included. Opaque 0xFF4149B6 gives "ff4149b6",
     * which later parses back as "#ff4149b6" in ARGB form.
     */
    String hex = "";
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Background categories, each with a name and image list. getBGAll replaces the whole list,
     * getBgImages appends to it, and itemClickSeeMoreAdapter indexes it by parentpos.
     */
    ArrayList<MainBG> thumbnail_bg = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window flags are set before setContentView, because requestWindowFeature throws
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_bg);
        Constants.checkvisible = 0;

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Starts loading at creation so openSaleActivity can find an ad already loaded.
        loadRewardedVideoAd();


        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // Config fills the banner container with an AdMob banner.
        Config.loadAdmobBannerAd(this, bannerContainer);

        // onResume calls this again, and each call builds a new InterstitialAd into the same
        // field.
        loadInterstitialAdMob();

        DisplayMetrics metrics = new DisplayMetrics();
        // Pixel size of the default display, later used to bound decoded photos.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Same path the camera branch of onClick rebuilds before each capture.
        tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");

        // Both dialogs are built once and reused. Their layout is set each time they open.
        dialog = new Dialog(this, R.style.DialogTheme);
        dialogColor = new Dialog(SelectBGActivity.this, R.style.DialogTheme);

        // Slide animations played when image_container is shown or hidden.
        animSlideUp = Constants.getAnimUp(this);
        animSlideDown = Constants.getAnimDown(this);

        image_container = findViewById(R.id.image_container);

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        image5 = findViewById(R.id.image5);
        image6 = findViewById(R.id.image6);

        // All six tiles share this activity's onClick, which tells them apart by view id.
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        image3.setOnClickListener(this);
        image4.setOnClickListener(this);
        image5.setOnClickListener(this);
        image6.setOnClickListener(this);


        llGalary = findViewById(R.id.ll_gallary);
        llCamera = findViewById(R.id.ll_camera);
        llColor = findViewById(R.id.ll_color);

        llGalary.setOnClickListener(this);
        llCamera.setOnClickListener(this);
        llColor.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // Vertical list with one row per category. setHasFixedSize tells the RecyclerView that
        // content changes will not change its own size.
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Asynchronous. The list stays empty until both server calls succeed and setupAdapter sets
        // the adapter.
        getPosKeyAndCall();


        // A fresh start defaults to horizontal, and a recreation restores the value saved in
        // onSaveInstanceState.
        if (savedInstanceState == null)
            mHorizontal = true;
        else
            mHorizontal = savedInstanceState.getBoolean(ORIENTATION);


    }


    /**
     * First step of a two-step fetch: it requests a key with argument 1, then passes it to
     * getBGAll. A failure is only logged. Any exception in onResponse is caught and printed, and
     * nothing is retried. With a non-2xx reply, Retrofit's body() is null and lands in that catch.
     */
    public void getPosKeyAndCall() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PosterKey> call = apiService.getPosterKey(1);
        call.enqueue(new Callback<PosterKey>() {
            @Override
            public void onResponse(Call<PosterKey> call, Response<PosterKey> response) {
                try {
                    String key = response.body().getKey();
                    Log.e("new key", "==========>" + key);
                    getBGAll(key);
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
     * Second step: it fetches the full background list for the key with argument 1, replaces
     * thumbnail_bg, and rebuilds the adapter. A failure leaves the earlier list and adapter as
     * they were.
     */
    public void getBGAll(String key) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PosterBG> call = apiService.getBackgroundFull(key, 1);
        call.enqueue(new Callback<PosterBG>() {
            @Override
            public void onResponse(Call<PosterBG> call, Response<PosterBG> response) {
                try {
                    // Replaces the list rather than appending, so a repeated fetch does not
                    // duplicate categories.
                    thumbnail_bg = response.body().getThumbnail_bg();
                    Log.e("cat size", "===" + thumbnail_bg.size());
                    setupAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PosterBG> call, Throwable t) {
                Log.e("onFailure loadAdStatus", "=====" + t.getMessage());
            }
        });

}
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ORIENTATION, mHorizontal);
    }


    /**
     * Builds a new SnapAdapter each time with one Snap per category, carrying its name and image
     * list, and swaps it into the RecyclerView. The previous adapter and its state are dropped.
     */
    private void setupAdapter() {
        snapAdapter = new SnapAdapter(this,1);
        Log.e("thumbnail_bg","==="+thumbnail_bg.size());
        for (int i = 0; i < thumbnail_bg.size(); i++) {
            snapAdapter.addSnap(new Snap(1, thumbnail_bg.get(i).getCategory_name(), thumbnail_bg.get(i).getCategory_list()));
        }
        mRecyclerView.setAdapter(snapAdapter);
    }


    /**
     * Opens the shared dialog listing every image of the category at parentpos. parentpos must be
     * a valid index into thumbnail_bg, or get throws IndexOutOfBoundsException. Listeners are
     * reattached on each open because setContentView replaces the views.
     */
    public void itemClickSeeMoreAdapter(int parentpos, String cat) {

        dialog.setContentView(R.layout.dialog_see_more);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        TextView tv_cat = dialog.findViewById(R.id.tv_cat_name);
        TextView tv_back = dialog.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        tv_cat.setText("" + cat.toUpperCase());
        RecyclerView recyclerSubCategoryList = dialog.findViewById(R.id.rv_sub_list);
        // A span count of 1 lays the images out as a single column.
        recyclerSubCategoryList.setLayoutManager(new GridLayoutManager(this, 1));
        SubCategorySeeMoreAdapter subCategorySeeMoreAdapter = new SubCategorySeeMoreAdapter(thumbnail_bg.get(parentpos).getCategory_list(), this,1);
        recyclerSubCategoryList.setAdapter(subCategorySeeMoreAdapter);
        dialog.show();

    }

    /**
     * Opens the preset color grid. Its back button only closes the dialog. The custom button
     * closes it and then opens the free color picker.
     */
    public void itemColorAdapter() {

        dialogColor.setContentView(R.layout.item_color_list);
        dialogColor.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        TextView tv_cat = dialogColor.findViewById(R.id.tv_cat_name);
        TextView tv_back = dialogColor.findViewById(R.id.tv_back);
        TextView tv_costem = dialogColor.findViewById(R.id.tv_custem);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeColorDialog();
            }
        });
        tv_costem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The grid is closed first so the picker does not stack over it.
                closeColorDialog();
                openColorPicker();

            }
        });

        tv_cat.setText("SELECT COLOR");
        RecyclerView recyclerColorList = dialogColor.findViewById(R.id.rv_sub_list);
        recyclerColorList.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerColorList.setAdapter(new ColorListAdapter(colorList, this,1));
        dialogColor.show();
    }

    /**
     * Cancel changes nothing. On OK, flag is set to 1 before updateCustomColor, because that call
     * reaches callActivity right away, and callActivity must already see the custom choice to send
     * "#" + hex.
     */
    void openColorPicker() {
        AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(SelectBGActivity.this,
                bColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                flag = 1;
                updateCustomColor(color);
            }
        });
        ambilWarnaDialog.show();
    }


    /**
     * Reads the thumbnail_bg.json asset into a String as UTF-8. It sizes the buffer from
     * available() and does a single read. Returns null on IOException, which getBgImages checks
     * for.
     */
    public String loadJSONFromAsset() {
        String json = null;

        try {
            InputStream is = getAssets().open("thumbnail_bg.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Parses the local asset into the same MainBG and BackgroundImage model the server fills, then
     * rebuilds the adapter. Expected shape:
     * {"thumbnail_bg":[{"category_id","category_name","category_list":[{"id","thumb_url","image_url"}]}]}.
     * A missing key throws JSONException and stops the parse. Categories appended so far stay, but
     * setupAdapter is not called.
     */
    public void getBgImages() {
        String jsonStr = loadJSONFromAsset();
        if (jsonStr != null) {
            try {

                JSONObject jsonObj = new JSONObject(jsonStr);
                JSONArray categoryArray = jsonObj.getJSONArray("thumbnail_bg");
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category_object = categoryArray.getJSONObject(i);
                    int category_id = category_object.getInt("category_id");
                    String category_name = category_object.getString("category_name");
                    JSONArray imageArray = category_object.getJSONArray("category_list");
                    ArrayList<BackgroundImage> backgroundImages = new ArrayList<>();

                    for (int k = 0; k < imageArray.length(); k++) {
                        JSONObject dataObj = imageArray.getJSONObject(k);
                        int image_id = dataObj.getInt("id");
                        String thumb = dataObj.getString("thumb_url");
                        String image_url = dataObj.getString("image_url");
                        backgroundImages.add(new BackgroundImage(image_id, thumb, image_url, category_name));
                    }
                    // Appends rather than replaces, so categories already in thumbnail_bg stay
                    // ahead of the asset ones.
                    thumbnail_bg.add(new MainBG(category_id, category_name, backgroundImages));
                    Log.e("PosterActivity", "logoListArrayList: " + thumbnail_bg.size() + "///////logoCategoryArrayList: " + backgroundImages.size());
                }
                setupAdapter();
            } catch (final JSONException e) {
                Log.e("ftameSelectActivity", "Json parsing error: " + e.getMessage());
                // Posts the toast to the UI thread, so the error shows even if parsing ran
                // elsewhere.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SelectBGActivity.this, "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

            }
        }
    }


    @Override
    public void onClick(View v) {
        // Tiles 1 to 5 map to fixed ratios. If an interstitial is loaded it is shown, and
        // launching waits for onAdClosed, which reads index. Otherwise PosterActivity opens at
        // once. Tile 6 skips the ad and asks for a custom size.
        switch (v.getId()) {
            case R.id.image1:
                index = 1;
                // index is set before show, because onAdClosed reads it to pick the ratio.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    callActivity("1:1");
                }
                break;

            case R.id.image2:
                index = 2;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    callActivity("16:9");
                }
                break;

            case R.id.image3:
                index = 3;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    callActivity("9:16");
                }
                break;

            case R.id.image4:
                index = 4;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    callActivity("4:3");
                }
                break;

            case R.id.image5:
                index = 5;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    callActivity("3:4");
                }
                break;

            case R.id.image6:
                index = 6;
                selectCustomSize();
                break;


            case R.id.ll_gallary:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), SELECT_PICTURE_FROM_GALLERY);
                break;

            case R.id.ll_camera:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file is rebuilt before each capture, so onActivityResult reads the photo
                // from this path.
                tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                startActivityForResult(cameraIntent, SELECT_PICTURE_FROM_CAMERA);
                break;

            case R.id.ll_color:

                // Clearing the URL makes the next callActivity send a color instead of the earlier
                // image.
                bgImageURL = "";
                itemColorAdapter();

                break;

        }
    }


    /**
     * Asks for a width and height, reduces them with ratio, and opens PosterActivity. For example,
     * 1080 x 1920 has a gcd of 120 and gives "9:16". The local dialog hides the static field of
     * the same name, so the shared see-more dialog is left alone.
     */
    private void selectCustomSize() {
        final Dialog dialog = new Dialog(SelectBGActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dailog_custom_size_poster);
        final EditText widthEditText, heigthEditText;
        widthEditText = dialog.findViewById(R.id.edit_width);
        heigthEditText = dialog.findViewById(R.id.edit_hieght);

        Button btncancel, btnConti;
        // The view with id btn_ok acts as the cancel button and only dismisses.
        btncancel = dialog.findViewById(R.id.btn_ok);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConti = dialog.findViewById(R.id.btn_conti);

        btnConti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before parsing, so it also closes when the input is
                // rejected.
                dialog.dismiss();
                // Empty or non-numeric text, or a size of 0 x 0, opens nothing.
                try {
                    Log.e("WWWWW", "+++++++" + (Integer.parseInt(widthEditText.getText().toString())));
                    Log.e("HHHHH", "+++++++" + (Integer.parseInt(heigthEditText.getText().toString())));

                    String ratio = ratio(Integer.parseInt(widthEditText.getText().toString()), Integer.parseInt(heigthEditText.getText().toString()));
                    callActivity(ratio);
                } catch (NumberFormatException | ArithmeticException e) {
                    e.printStackTrace();
                }

            }
        });
        dialog.show();
    }

    /**
     * Euclid's algorithm by recursion. gcd(1920, 1080) goes (1080, 840), (840, 240), (240, 120),
     * (120, 0) and returns 120. gcd(0, 5) returns 5, so 0 x 5 gives "0:1".
     */
    int gcd(int p, int q) {
        if (q == 0) {
            return p;
        }
        return gcd(q, p % q);
    }

    /**
     * Reduces w:h by their greatest common divisor, so 1920 x 1080 (gcd 120) gives "16:9". If
     * both reduced terms are still 100 or more, both are divided by 100 with integer truncation, so
     * 1921 x 1080 (gcd 1) gives "19:10" while 25 x 7 stays "25:7". If both inputs are 0, d is 0
     * and the division throws ArithmeticException.
     */
    String ratio(int w, int h) {
        int d = gcd(w, h);
        Log.e("gcd", "==" + d);
        int rw = w / d;
        int rh = h / d;
        if (rw >= 100 && rh >= 100) {
            rw = rw / 100;
            rh = rh / 100;
        }
        String ratio = rw + ":" + rh;
        Log.e("ratioFinal", "====" + ratio);
        return ratio;
    }


    /**
     * Hides the preview container if it is showing, then starts PosterActivity without finishing
     * this screen, so Back returns here. "hex" is empty for an image background, "#" + hex for a
     * custom color, or colorList[colorPosition] for a preset.
     */
    private void callActivity(String ratio) {
        if (image_container.getVisibility() == View.VISIBLE) {
            image_container.startAnimation(animSlideDown);
            image_container.setVisibility(View.GONE);
        }
        Intent intent = new Intent(this, PosterActivity.class);
        intent.putExtra("ratio", ratio);
        // "position" is always 0 here, and "profile" carries the chosen image URL, or an empty
        // string.
        intent.putExtra("position", 0);
        intent.putExtra("profile", bgImageURL);
        if (!bgImageURL.equals("")) {
            intent.putExtra("hex", "");
        } else {
            if (flag == 1) {
                Log.e("hex custom", "==" + hex);
                intent.putExtra("hex", "#" + hex);
            } else {
                intent.putExtra("hex", "" + colorList[colorPosition]);
            }
        }
        intent.putExtra("loadUserFrame", true);
        startActivity(intent);

    }


    /**
     * Called by the see-more dialog's back button.
     */
    public void closeDialog() {
        dialog.dismiss();
    }

    /**
     * Called by the color dialog's back and custom buttons.
     */
    public void closeColorDialog() {
        dialogColor.dismiss();
    }


    /**
     * For "Color", fills a 300 x 300 ARGB bitmap with "#" + path, crops it into the five preview
     * tiles, and opens PosterActivity at 16:9. path is an 8-digit string from Integer.toHexString,
     * which parseColor reads as #AARRGGBB. Unlike the URI overload, it does not set the container
     * visible.
     */
    public void ongetPosition(String type, String path) {
        image_container.startAnimation(animSlideUp);
        Bitmap bmbackground = null;

        if (type.equals("Color")) {
            // A 300 x 300 square gives exact crops: 16:9 becomes 300 x 168 starting at y 65, since
            // (300 - 168.75) / 2 is 65.625.
            bmbackground = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            bmbackground.eraseColor(Color.parseColor("#" + path));
        } else if (type.equals("Temp_Path")) {
            FragmentBackImage.thumbnails.size();
        }
        for (int i = 0; i < 5; i++) {
            if (i == 0) {

                image1.setImageBitmap(cropInRatio(bmbackground, 1, 1));
            } else if (i == 1) {
                image2.setImageBitmap(cropInRatio(bmbackground, 16, 9));
            } else if (i == 2) {
                image3.setImageBitmap(cropInRatio(bmbackground, 9, 16));
            } else if (i == 3) {
                image4.setImageBitmap(cropInRatio(bmbackground, 4, 3));
            } else if (i == 4) {
                image5.setImageBitmap(cropInRatio(bmbackground, 3, 4));

            }
        }
        // Every color pick launches PosterActivity straight away at 16:9, after the previews are
        // drawn.
        callActivity("16:9");
    }

    /**
     * If a rewarded video is loaded, it is shown and path is not kept. onRewarded only saves the
     * flag and refreshes the list. Otherwise the image at path is applied at once through
     * ongetPosition(String).
     */
    public void openSaleActivity(String path) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            ongetPosition(path);
        }
    }


    /**
     * Shows the previews, records uri as the background, and opens PosterActivity at 16:9. Glide
     * then loads the image and fills the tiles whenever it arrives, which may be after the poster
     * screen has started.
     */
    public void ongetPosition(String uri) {
        image_container.startAnimation(animSlideUp);
        image_container.setVisibility(View.VISIBLE);
        Log.e("final url", "====" + uri);
        // Must be set before callActivity, so "profile" carries the URL and "hex" goes out empty.
        bgImageURL = uri;
        // The container was just made visible, so callActivity hides it again with the slide-down
        // animation before starting PosterActivity.
        callActivity("16:9");
        // The application context keeps the load from being tied to this activity's lifecycle. The
        // target asks Glide for a 300 x 300 bitmap.
        Glide.with(getApplicationContext())
                .load(uri)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(300, 300) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        for (int i = 0; i < 5; i++) {
                            if (i == 0) {
                                image1.setImageBitmap(cropInRatio(resource, 1, 1));
                            } else if (i == 1) {
                                image2.setImageBitmap(cropInRatio(resource, 16, 9));
                            } else if (i == 2) {
                                image3.setImageBitmap(cropInRatio(resource, 9, 16));
                            } else if (i == 3) {
                                image4.setImageBitmap(cropInRatio(resource, 4, 3));
                            } else if (i == 4) {
                                image5.setImageBitmap(cropInRatio(resource, 3, 4));

                            }
                        }

                    }
                });


    }

    /**
     * Height that keeps an a:b ratio at the given width. For example, 300 * 9 / 16 = 168.75. The
     * height parameter is not read.
     */
    private float getnewHeight(int a, int b, float width, float height) {
        return (width * b) / a;
    }

    /**
     * Width that keeps an a:b ratio at the given height. For example, 300 * 16 / 9 ≈ 533.3. The
     * width parameter is not read.
     */
    private float getnewWidth(int a, int b, float width, float height) {
        return (height * a) / b;
    }


    // Center-crops the bitmap to the a:b aspect ratio.
    public Bitmap cropInRatio(Bitmap source, int a, int b) {
        Bitmap resizeSrcMap = null;
        float width, height;
        width = source.getWidth();
        height = source.getHeight();
        float newHeight = getnewHeight(a, b, width, height);
        float newWidth = getnewWidth(a, b, width, height);

        if (newWidth <= width && newWidth < width) {
            resizeSrcMap = Bitmap.createBitmap(source, (int) ((width - newWidth) / 2), 0, (int) newWidth, (int) height);
        }
        if (newHeight <= height && newHeight < height) {
            resizeSrcMap = Bitmap.createBitmap(source, 0, (int) ((height - newHeight) / 2), (int) width, (int) newHeight);
        }
        // When both sizes already match, as with a 300 x 300 source at 1:1, the source object
        // itself is returned.
        if (newWidth == width && newHeight == height) {
            resizeSrcMap = source;
        }
        return resizeSrcMap;
    }


    @Override
    public void onBackPressed() {
        if (image_container.getVisibility() == View.VISIBLE) {
            image_container.startAnimation(animSlideDown);
            image_container.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Preset path: clears flag and stores position, so callActivity sends colorList[position] as
     * "hex". The int is also turned into hex, because ongetPosition fills the preview bitmap from
     * it. For example, 0xFF4682B4 gives "ff4682b4".
     */
    public void updateColor(int bColor, int position) {
        flag = 0;
        colorPosition = position;
        this.bColor = bColor;
        hex = Integer.toHexString(this.bColor);
        ongetPosition("Color", hex);
    }


    /**
     * Leaves colorPosition and flag untouched. The picker's OK sets flag to 1 first.
     */
    public void updateCustomColor(int bColor) {
        this.bColor = bColor;
        hex = Integer.toHexString(this.bColor);
        ongetPosition("Color", hex);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed step goes on. The camera writes to tempFile through EXTRA_OUTPUT and can
        // return a null Intent. Requests 4 and 1123 are also let through without data.
        if (resultCode == RESULT_OK && (data != null || requestCode == SELECT_PICTURE_FROM_CAMERA || requestCode == 4 || requestCode == 1123)) {
            // Gallery: decodes the returned URI within screen size, resizes, stores the result in
            // the static bitmap, and starts CropActivity with "value"="image" under request 4. Any
            // exception is only printed, so a failed decode stops before the crop step.
            if (requestCode == SELECT_PICTURE_FROM_GALLERY) {
                try {
                    bitmap = Constants.getBitmapFromUri(this, data.getData(), screenWidth, screenHeight);
                    bitmap = ImageUtils.resizeBitmap(bitmap, (int) screenWidth, (int) screenHeight);
                    Intent intent = new Intent(SelectBGActivity.this, CropActivity.class);
                    intent.putExtra("value", "image");
                    startActivityForResult(intent, 4);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            // Camera: same as the gallery branch, but decodes from tempFile instead of the
            // returned Intent.
            if (requestCode == SELECT_PICTURE_FROM_CAMERA) {
                try {
                    bitmap = Constants.getBitmapFromUri(this, Uri.fromFile(tempFile), screenWidth, screenHeight);
                    bitmap = ImageUtils.resizeBitmap(bitmap, (int) screenWidth, (int) screenHeight);
                    Intent intent = new Intent(SelectBGActivity.this, CropActivity.class);
                    intent.putExtra("value", "image");
                    startActivityForResult(intent, 4);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // A completed crop step (request 4) opens PosterActivity in "cropImg" mode under
            // request 1123. Nothing further is done when 1123 comes back.
            if (requestCode == 4) {
                Intent intentCheck1 = new Intent(SelectBGActivity.this, PosterActivity.class);
                intentCheck1.putExtra("ratio", "cropImg");
                intentCheck1.putExtra("loadUserFrame", true);
                startActivityForResult(intentCheck1, 1123);
            }

        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the interstitial and resumes the rewarded ad each time the activity returns to
        // the foreground.
        loadInterstitialAdMob();
        // Pause, resume and destroy of the rewarded ad follow this activity's own lifecycle calls,
        // as the Mobile Ads API expects.
        mRewardedVideoAd.resume(this);
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Loads with a plain AdRequest. It runs at creation and after each close, so a fresh video can
     * be ready for openSaleActivity.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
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
        // A shown rewarded video cannot be shown again, so a new one is requested.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Saves "video_ad" as true through Config, then re-binds every row of the category list.
        Config.SaveBool("video_ad", true, this);
        snapAdapter.notifyDataSetChanged();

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

    //loadInterstitialAdMob admob
    public void loadInterstitialAdMob() {

        Log.e("InterstitalAdunitID", "==" + Config.InterstitalAdunitID + "|==");
        Log.e("Main2 activity", "==" + Config.loadIntForAd(this));
        // Each call replaces the field with a new InterstitialAd, so isLoaded in onClick checks
        // the newest one.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(Config.InterstitalAdunitID);

        // addTestDevice asks AdMob to serve test ads to the device with that id.
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        interstitialAd.loadAd(adRequest);
        adFlag = true;
        // The listener is attached to the new instance, so closing an ad shown from any tile
        // reaches this callback.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                // Same index-to-ratio mapping as onClick, and the two must be changed together. An
                // index with no branch, such as 6, launches nothing.
                if (index == 1) {
                    callActivity("1:1");
                } else if (index == 2) {
                    callActivity("16:9");
                } else if (index == 3) {
                    callActivity("9:16");
                } else if (index == 4) {
                    callActivity("4:3");
                } else if (index == 5) {
                    callActivity("3:4");
                }


                AdRequest adRequest = new AdRequest.Builder().
                        addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();

                // Loads another ad into the same object, so the next tile tap can show one again.
                interstitialAd.loadAd(adRequest);


            }
        });
    }

}
