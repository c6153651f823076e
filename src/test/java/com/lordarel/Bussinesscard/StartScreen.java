/*
 * A Robolectric entry point that starts the stub API and builds the named activity through its
 * full lifecycle. It then lets the main looper run for about three seconds. Finally it walks the
 * view tree, printing every visible non-empty text and each list's item count, followed by the
 * activity the screen asked to start, if any.
 */
package com.lordarel.Bussinesscard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: mvn test -Dtest=StartScreen -Dscreen=SelectBGActivity launches that
 * screen against the stub API server and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        StubApi.start();
        String screen = System.getProperty("screen", "PosterCatActivity");
        Class<? extends Activity> type;
        try {
            // The screen name is looked up in the main package first and then in newClass. A name
            // found in neither throws ClassNotFoundException and fails the run.
            type = Class.forName("com.lordarel.Bussinesscard.postermaker.main." + screen).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            type = Class.forName("com.lordarel.Bussinesscard.postermaker.newClass." + screen).asSubclass(Activity.class);
        }
        Activity activity = Robolectric.buildActivity(type).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // await idles the main looper until the deadline passes, giving pending API responses
        // three seconds to reach the views.
        StubApi.await(() -> System.currentTimeMillis() > end);
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("started: " + (next == null ? "nothing" : next.getComponent().getClassName()));
    }

    private void print(View view) {
        // A hidden view skips its whole subtree, including any children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            // getResourceEntryName throws if a list has no resource id, so every list on the
            // screen needs one.
            System.out.println("list " + view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
