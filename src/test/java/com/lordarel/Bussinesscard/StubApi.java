package com.lordarel.Bussinesscard;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import posterapi.PosterApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stub poster API server for the tests and the start, and waits for its answers.
 */
public final class StubApi {
    private static PosterApiServer server;

    /** Starts the server once, on a free loopback port, and points ApiClient at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = new PosterApiServer(0);
        }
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
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
