/*
 * Drives PosterCatActivity under Robolectric with StubApi started before every test, and checks
 * its category list (rv_cat_list), its poster grid (recycler), the category and ratio panels, the
 * editor launch and an offline start. open builds the activity from an intent and blocks until the
 * grid has an adapter, so every assertion after it sees the first load. awaitGrid then waits for
 * each later reload after a click. The InterstitialAd under stubs/ads closes as soon as a loaded
 * ad is shown, so a ratio pick is done before the click returns.
 */
package com.lordarel.Bussinesscard.postermaker.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.StubApi;
import com.lordarel.Bussinesscard.postermaker.utility.Config;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PosterCatActivityTest {
    /**
     * Set by open, or directly by the offline test, which builds its own activity.
     */
    private PosterCatActivity activity;

    /**
     * Runs before every test, so StubApi.start() comes before each activity build, including the
     * offline test's.
     */
    @Before
    public void startServer() throws Exception {
        StubApi.start();
    }

    /**
     * setup() drives create, start and resume, but the grid's adapter may attach only after
     * setup() returns, so the wait keeps the first assertions from reading a null adapter.
     */
    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(PosterCatActivity.class, intent).setup().get();
        StubApi.await(() -> list(R.id.recycler).getAdapter() != null);
    }

    /**
     * Used for both lists: the poster grid (recycler) and the category list (rv_cat_list).
     */
    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns what StubApi.awaitNewAdapter reports for the grid after a click that reloads it; the
     * tests compare it with poster counts, such as 5 for Business and 3 for All.
     */
    private int awaitGrid() throws Exception {
        return StubApi.awaitNewAdapter(list(R.id.recycler));
    }

    @Test
    public void opensWithCategoriesAndTheLastCategorysPosters() throws Exception {
        open(new Intent());
        // The category list may bind later than the grid, so it gets its own wait.
        StubApi.await(() -> list(R.id.rv_cat_list).getAdapter() != null);
        assertEquals(3, list(R.id.rv_cat_list).getAdapter().getItemCount());
        // Three categories come back; the grid shows the last one's (Sale: 3 posters).
        assertEquals(3, list(R.id.recycler).getAdapter().getItemCount());
        assertEquals(2, list(R.id.recycler).getAdapter().getItemViewType(4));
        assertEquals(1, list(R.id.recycler).getAdapter().getItemViewType(3));
    }

    @Test
    public void ratioExtraSetsTheFirstRatio() throws Exception {
        // The ratio comes from the launch intent, so the grid that open waits for is already
        // filtered to 3:4.
        open(new Intent().putExtra("ratio1", "3:4"));
        // Birthday and Business have 3:4 posters; Business has two.
        assertEquals(2, list(R.id.recycler).getAdapter().getItemCount());
    }

    @Test
    public void categoryPanelTogglesAndAPickAsksForThatCategory() throws Exception {
        open(new Intent());
        // Two taps on iv_cat_sel must show and then hide rl_select_cat.
        View panel = activity.findViewById(R.id.rl_select_cat);
        activity.findViewById(R.id.iv_cat_sel).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.iv_cat_sel).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        activity.findViewById(R.id.iv_cat_sel).performClick();
        // The category list is waited on again in case it binds only after the panel reopens; item
        // 1 must be Business.
        StubApi.await(() -> list(R.id.rv_cat_list).getAdapter() != null);
        View business = StubApi.item(list(R.id.rv_cat_list), 1);
        assertEquals("Business", ((TextView) business.findViewById(R.id.tv_cat_name)).getText().toString());
        // Tapping the card (cv_image) selects the category: the panel must close and the grid
        // reload to Business's 5 posters.
        business.findViewById(R.id.cv_image).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(5, awaitGrid());

        // cv_cat_all clears the category choice, and the reload gives 3 posters.
        activity.findViewById(R.id.cv_cat_all).performClick();
        assertEquals(3, awaitGrid());
    }

    @Test
    public void ratioPanelTogglesAndACardAsksForThatRatio() throws Exception {
        open(new Intent());
        View panel = activity.findViewById(R.id.rl_select_ratio);
        activity.findViewById(R.id.iv_ratio_sel).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Cards cv_image3 and cv_image5 must stay hidden in this panel, so only the other ratio
        // cards can be picked.
        assertEquals(View.GONE, activity.findViewById(R.id.cv_image3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cv_image5).getVisibility());

        // The interstitial is shown and closes; the ratio is then applied.
        activity.findViewById(R.id.cv_image2).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(2, awaitGrid());

        activity.findViewById(R.id.iv_ratio_sel).performClick();
        // cv_image_all drops the ratio filter and closes the panel, and the grid goes back to 3.
        activity.findViewById(R.id.cv_image_all).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(3, awaitGrid());

        // An interstitial that has not loaded yet is skipped and the ratio applied at once.
        unloadedInterstitial(activity);
        // A fresh InterstitialAd from stubs/ads has loaded false and its show() does nothing, so
        // getting 2 posters here shows the ratio is applied without waiting for onAdClosed.
        activity.findViewById(R.id.cv_image2).performClick();
        assertEquals(2, awaitGrid());
    }

    /**
     * Replaces the activity's private interstitialAd with a new, never-loaded InterstitialAd.
     * getDeclaredField searches only the runtime class, so the field must be declared on that
     * class itself under this name, or the test fails with NoSuchFieldException.
     */
    static void unloadedInterstitial(Activity activity) throws Exception {
        Field field = activity.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        field.set(activity, new InterstitialAd(activity));
    }

    @Test
    public void aTappedPosterOpensTheEditorAndNothingOpensOffline() throws Exception {
        open(new Intent());
        // Tapping cv_image on grid item 0 must start PosterActivity for a result.
        StubApi.item(list(R.id.recycler), 0).findViewById(R.id.cv_image).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PosterActivity.class.getName(), started.intent.getComponent().getClassName());
        // 1124 is the same request code that PosterCateListActivityTest expects.
        assertEquals(1124, started.requestCode);
        // The defaults of 0 and true are chosen so that a missing extra fails these checks instead
        // of matching by chance.
        assertEquals(301, started.intent.getIntExtra("pos_id", 0));
        assertEquals(3, started.intent.getIntExtra("cat_id", 0));
        assertFalse(started.intent.getBooleanExtra("loadUserFrame", true));
        assertEquals("MY_TEMP", started.intent.getStringExtra("Temp_Type"));

        // Robolectric keeps the launch above in its plain started list even after the ForResult
        // read, so it is cleared first and the null check sees only what the offline call starts.
        shadowOf(activity).clearNextStartedActivities();
        goOffline();
        // Called with the same ids as the tapped poster, so only the lost connection differs.
        activity.openPosterActivity(301, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void seeMoreShowsTheCategorysPostersAndBackClosesIt() throws Exception {
        open(new Intent());
        // Called directly with category id 1 and its name; the dialog title must be in upper case
        // and its list must hold Business's 5 posters.
        activity.itemClickSeeMoreAdapter(1, "Business");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("BUSINESS", ((TextView) dialog.findViewById(R.id.tv_cat_name)).getText().toString());
        assertEquals(5, ((RecyclerView) dialog.findViewById(R.id.rv_sub_list)).getAdapter().getItemCount());
        // tv_back must dismiss the dialog.
        dialog.findViewById(R.id.tv_back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saleShowsTheRewardedVideoAndStoresTheReward() throws Exception {
        open(new Intent());
        // The reward must be stored under video_ad_poster in Config.PREFS_NAME, and no activity
        // may start in the same call.
        activity.openSaleActivity(301, 3);
        assertTrue(activity.getSharedPreferences(Config.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("video_ad_poster", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startedOfflineItToastsAndTheChipsStayInert() throws Exception {
        // Offline is set before the activity is built, so start-up already sees no network.
        goOffline();
        activity = Robolectric.buildActivity(PosterCatActivity.class).setup().get();
        assertEquals("internet connection required!", ShadowToast.getTextOfLatestToast());
        // When offline, the two ratio chips and the all-category chip must have no click listener
        // at all.
        assertFalse(activity.findViewById(R.id.cv_image_all).hasOnClickListeners());
        assertFalse(activity.findViewById(R.id.cv_image1).hasOnClickListeners());
        assertFalse(activity.findViewById(R.id.cv_cat_all).hasOnClickListeners());
    }

    /**
     * Clears the active network on Robolectric's ConnectivityManager shadow. Robolectric gives
     * each test a fresh environment, so this lasts only for the test that calls it.
     */
    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
