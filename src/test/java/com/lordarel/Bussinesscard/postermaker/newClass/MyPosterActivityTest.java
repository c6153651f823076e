/*
 * Seeds the TEMPLATES table through DatabaseHandler with two USER rows and one FREE row before
 * MyPosterActivity is built. It then checks that the three-column list holds only the USER
 * templates, newest first, and that tapping one starts PosterActivity for a result with that
 * template's extras.
 */
package com.lordarel.Bussinesscard.postermaker.newClass;

import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lordarel.Bussinesscard.R;
import com.lordarel.Bussinesscard.StubApi;
import com.lordarel.Bussinesscard.postermaker.create.DatabaseHandler;
import com.lordarel.Bussinesscard.postermaker.main.PosterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPosterActivityTest {

    @Test
    public void listsUserTemplatesNewestFirstAndATapOpensOne() throws Exception {
        // The rows must exist before the activity is built, because the list is checked right
        // after setup() with no wait.
        SQLiteDatabase db = DatabaseHandler.getDbHandler(RuntimeEnvironment.getApplication()).getWritableDatabase();
        String insert = "INSERT INTO TEMPLATES (THUMB_URI, TYPE) VALUES (?, ?)";
        db.execSQL(insert, new Object[]{"/data/thumb_1.png", "USER"});
        db.execSQL(insert, new Object[]{"/data/thumb_2.png", "FREE"});
        db.execSQL(insert, new Object[]{"/data/thumb_3.png", "USER"});

        MyPosterActivity activity = Robolectric.buildActivity(MyPosterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.se_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // The USER rows were inserted first and third, so with the newest first the second cell is
        // the first insert, expected as pos_id 1 at position 1.
        StubApi.item(list, 1).findViewById(R.id.kenBurnsView).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PosterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("pos_id", 0));
        // The defaults of -1 make a missing cat_id or position fail; a user template must carry
        // cat_id 0.
        assertEquals(0, started.intent.getIntExtra("cat_id", -1));
        assertEquals("USER", started.intent.getStringExtra("Temp_Type"));
        assertEquals(1, started.intent.getIntExtra("position", -1));
    }
}
