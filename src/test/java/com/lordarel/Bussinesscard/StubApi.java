/*
 * Test support around PosterApiServer. start creates one server per JVM and points ApiClient at it
 * through poster.api.url. await polls a condition while draining the main looper. awaitNewAdapter
 * and item let tests wait for a response and reach a laid-out row.
 */
package com.lordarel.Bussinesscard;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import posterapi.PosterApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stub poster API server for the tests and the start, waits for its answers, and lays
 * out the lists that show them.
 */
public final class StubApi {
    private static PosterApiServer server;

    /** Starts the server once, on a free loopback port, and points ApiClient at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = new PosterApiServer(0);
        }
        // Set on every call, even when the server is already running, so ApiClient always resolves
        // to this server.
        System.setProperty("poster.api.url", server.url());
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(50);
            // Idling runs everything posted to the main thread, which includes the response
            // callbacks that update the views.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the list to get a new adapter, as an answer brings, and returns its item count. */
    public static int awaitNewAdapter(RecyclerView list) throws InterruptedException {
        final RecyclerView.Adapter old = list.getAdapter();
        // Compares by identity, so any replacement adapter ends the wait, even one with the same
        // items.
        await(() -> list.getAdapter() != old);
        return list.getAdapter().getItemCount();
    }

    /** Lays the list out on a 1080 x 1920 screen and returns the item view at the position. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without a measure and layout pass the list creates no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
