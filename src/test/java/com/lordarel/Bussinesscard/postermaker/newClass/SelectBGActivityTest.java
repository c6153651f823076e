/*
 * Builds SelectBGActivity with StubApi started before every test and waits for its section list to
 * bind. It checks the background sections and the see-more dialog, the colour palette and custom
 * picker, the ratio cards and custom size, the gallery-to-crop flow and the back handling. It also
 * calls the helpers gcd, ratio and cropInRatio directly. Most paths end in a PosterActivity intent
 * whose extras (ratio, profile, hex, loadUserFrame) are read through nextPoster. Each test gets a
 * new activity from open, so a colour picked in one test does not carry over to the next.
 */
package com.lordarel.Bussinesscard.postermaker.newClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.StubApi;
import com.lordarel.Bussinesscard.postermaker.main.CropActivity;
import com.lordarel.Bussinesscard.postermaker.main.PosterActivity;
import com.lordarel.Bussinesscard.postermaker.utility.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectBGActivityTest {
    private SelectBGActivity activity;
    private RecyclerView sections;

    /**
     * Waiting for the adapter keeps every test from reading the section list before the first load
     * binds it.
     */
    @Before
    public void open() throws Exception {
        StubApi.start();
        activity = Robolectric.buildActivity(SelectBGActivity.class).setup().get();
        sections = activity.findViewById(R.id.recyclerView);
        StubApi.await(() -> sections.getAdapter() != null);
    }

    /**
     * Reads a section's heading from the snapTextView in that section's row.
     */
    private String title(int section) {
        return ((TextView) StubApi.item(sections, section).findViewById(R.id.snapTextView)).getText().toString();
    }

    /**
     * Pops the next plain started intent and fails unless it targets PosterActivity, so each call
     * uses up one launch.
     */
    private Intent nextPoster() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PosterActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void opensWithTheServersSectionsAndSeeMoreListsOne() {
        // Two sections come from StubApi, and their titles must be in upper case.
        assertEquals(2, sections.getAdapter().getItemCount());
        assertEquals("NATURE", title(0));
        assertEquals("ABSTRACT", title(1));
        // Each section row holds its own nested recyclerView; the ABSTRACT row must show 3
        // backgrounds.
        assertEquals(3, ((RecyclerView) StubApi.item(sections, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        StubApi.item(sections, 0).findViewById(R.id.seeMoreTextView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("NATURE", ((TextView) dialog.findViewById(R.id.tv_cat_name)).getText().toString());
        // The see-more dialog must list the 4 NATURE backgrounds under the section's title.
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.rv_sub_list)).getAdapter().getItemCount());
    }

    @Test
    public void aTappedBackgroundOpensTheEditorWithItsUrl() {
        RecyclerView row = StubApi.item(sections, 1).findViewById(R.id.recyclerView);
        // Item 2 of the ABSTRACT row: with no ratio card tapped, the editor must still get 16:9,
        // an empty hex and loadUserFrame true.
        StubApi.item(row, 2).findViewById(R.id.kenBurnsView).performClick();
        Intent intent = nextPoster();
        assertEquals("16:9", intent.getStringExtra("ratio"));
        assertTrue(intent.getStringExtra("profile").endsWith("/image/bg_23.png"));
        assertEquals("", intent.getStringExtra("hex"));
        assertTrue(intent.getBooleanExtra("loadUserFrame", false));

        StubApi.item(sections, 0).findViewById(R.id.seeMoreTextView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        StubApi.item((RecyclerView) dialog.findViewById(R.id.rv_sub_list), 1).findViewById(R.id.kenBurnsView).performClick();
        // A pick inside the see-more dialog must close the dialog before the editor starts.
        assertFalse(dialog.isShowing());
        assertTrue(nextPoster().getStringExtra("profile").endsWith("/image/bg_12.png"));
    }

    @Test
    public void saleShowsTheRewardedVideoAndStoresTheReward() {
        // The reward goes under video_ad in Config.PREFS_NAME, a different key from
        // PosterCatActivity's video_ad_poster, and no activity may start.
        activity.openSaleActivity("http://127.0.0.1/image/bg_11.png");
        assertTrue(activity.getSharedPreferences(Config.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("video_ad", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPaletteColourOrTheCustomPickersColourBecomesTheHex() {
        activity.findViewById(R.id.ll_color).performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        RecyclerView palette = colors.findViewById(R.id.rv_sub_list);
        // The palette has one cell per colorList entry, three to a row.
        assertEquals(activity.colorList.length, palette.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) palette.getLayoutManager()).getSpanCount());
        // Cell 2 must give #32CD32; the dialog closes and the editor starts with that hex and the
        // default 16:9.
        StubApi.item(palette, 2).findViewById(R.id.kenBurnsView).performClick();
        assertFalse(colors.isShowing());
        Intent intent = nextPoster();
        assertEquals("#32CD32", intent.getStringExtra("hex"));
        assertEquals("16:9", intent.getStringExtra("ratio"));

        activity.findViewById(R.id.ll_color).performClick();
        // tv_custem opens the custom picker as an AlertDialog, and OK is pressed without changing
        // the colour.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_custem).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the OK click left queued on the main looper, so the editor launch has
        // happened before nextPoster reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker opens on the last colour picked, and OK sends it as ARGB hex.
        assertEquals("#ff32cd32", nextPoster().getStringExtra("hex"));
    }

    @Test
    public void theRatioCardsAndTheCustomSizeOpenTheEditorAtTheirRatios() {
        int[] cards = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};
        String[] ratios = {"1:1", "16:9", "9:16", "4:3", "3:4"};
        for (int i = 0; i < cards.length; i++) {
            // Each tap must start exactly one launch, and nextPoster uses it up, so the next
            // card's launch is the one read next.
            activity.findViewById(cards[i]).performClick();
            assertEquals(ratios[i], nextPoster().getStringExtra("ratio"));
        }

        // image6 opens a size dialog instead of starting the editor.
        activity.findViewById(R.id.image6).performClick();
        Dialog size = ShadowDialog.getLatestDialog();
        ((EditText) size.findViewById(R.id.edit_width)).setText("1920");
        ((EditText) size.findViewById(R.id.edit_hieght)).setText("1080");
        // 1920 x 1080 reduces by its gcd of 120 to 16:9, the same string the 16:9 card sends.
        size.findViewById(R.id.btn_conti).performClick();
        assertEquals("16:9", nextPoster().getStringExtra("ratio"));

        // An empty field opens nothing.
        activity.findViewById(R.id.image6).performClick();
        size = ShadowDialog.getLatestDialog();
        ((EditText) size.findViewById(R.id.edit_width)).setText("1920");
        // With edit_hieght left empty, btn_conti must still close the dialog.
        size.findViewById(R.id.btn_conti).performClick();
        assertFalse(size.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aGalleryImageIsDecodedToTheScreenCroppedAndOpened() throws Exception {
        // The picked image is a temp copy of placeholder.png, returned as a file URI.
        File image = File.createTempFile("picked", ".png");
        java.nio.file.Files.copy(new File("stubs/server/placeholder.png").toPath(), image.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        activity.findViewById(R.id.ll_gallary).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Answers the chooser with RESULT_OK and the file URI, as a gallery pick would.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // 90 x 120 scaled to fit the 320 x 470 screen.
        Bitmap bitmap = SelectBGActivity.bitmap;
        // The smaller of the two scales wins, 320/90 ≈ 3.56 against 470/120 ≈ 3.92. The width
        // becomes 320 and the height 120 × 3.56 ≈ 426.7, which must come out as 427. The result is
        // read from the static SelectBGActivity.bitmap.
        assertEquals(320, bitmap.getWidth());
        assertEquals(427, bitmap.getHeight());
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop starts for a result with request code 4, which the receiveResult calls below
        // answer.
        assertEquals(4, crop.requestCode);
        assertEquals("image", crop.intent.getStringExtra("value"));

        // Backing out of the crop opens nothing.
        shadowOf(activity).clearNextStartedActivities();
        // The crop launch stays in Robolectric's plain started list after the ForResult read, so
        // the clear above lets the null check see only what the cancel starts.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An OK result with no data intent is enough to start the editor with ratio cropImg.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult poster = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PosterActivity.class.getName(), poster.intent.getComponent().getClassName());
        assertEquals("cropImg", poster.intent.getStringExtra("ratio"));
    }

    @Test
    public void backHidesTheRatioPanelFirst() {
        // image_container is visible when the activity opens; the first back must only hide it,
        // and the second must finish the activity.
        View panel = activity.findViewById(R.id.image_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bundledBackgroundsAreAddedFromTheAsset() {
        // Called directly, it must add TEXTURE and GRADIENT after the two StubApi sections, making
        // 4.
        activity.getBgImages();
        assertEquals(4, sections.getAdapter().getItemCount());
        assertEquals("TEXTURE", title(2));
        assertEquals("GRADIENT", title(3));
    }

    @Test
    public void ratioReducesByTheGreatestCommonDivisor() {
        // 1920 = 120 × 16 and 1080 = 120 × 9, and 16 and 9 share no factor.
        assertEquals(120, activity.gcd(1920, 1080));
        // 500:500 reduces by 500 to 1:1.
        assertEquals("1:1", activity.ratio(500, 500));
        // Both terms still 100 or more after reducing: both are divided by 100.
        assertEquals("19:10", activity.ratio(1921, 1080));
        // 1921 and 1080 share no factor, so the gcd is 1 and 1921:1080 is divided by 100 with
        // integer division, giving 19:10. 25:7 is also coprime but below 100, so it comes back
        // unchanged.
        assertEquals("25:7", activity.ratio(25, 7));
        // Zero by zero must throw ArithmeticException, which Java raises for integer division by
        // zero, instead of returning a ratio.
        try {
            activity.ratio(0, 0);
            fail();
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void cropInRatioCutsTheCentreToTheRatio() {
        Bitmap square = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // 16:9 keeps the full 300 width and cuts the height to 300 × 9 / 16 = 168.75, truncated to
        // 168; 9:16 mirrors this on the width.
        Bitmap wide = activity.cropInRatio(square, 16, 9);
        assertEquals(300, wide.getWidth());
        assertEquals(168, wide.getHeight());
        Bitmap tall = activity.cropInRatio(square, 9, 16);
        assertEquals(168, tall.getWidth());
        assertEquals(300, tall.getHeight());
        // At 1:1 a square needs no cut, and the same Bitmap object must come back rather than a
        // copy.
        assertSame(square, activity.cropInRatio(square, 1, 1));
    }
}
