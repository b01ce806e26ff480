/*
 * Keeps one static ServiceStub HTTP server for tests, started on the port taken from
 * ServiceUrls.BASE with files from stubs/service/data; up reuses a running server, and down stops
 * it at once and clears it so a later up starts a new one. offline marks Robolectric's default
 * network inactive, and waitFor polls the main looper for a condition.
 */
package com.dravaro.class11thsolutions;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import network.ServiceUrls;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stub.ServiceStub;

/**
 * The stand-in web service at the address that class11.base names, and a wait for other threads.
 */
public final class ServiceSupport {
    private static HttpServer server;

    private ServiceSupport() {
    }

    public static void up() throws IOException {
        if (server == null) {
            server = ServiceStub.start(URI.create(ServiceUrls.BASE).getPort(), Paths.get("stubs/service/data"));
        }
    }

    public static void down() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The device has no network. */
    public static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
    }

    /** Runs the main looper until the condition holds, while other threads work; 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs the tasks that other threads have posted to the main thread, so the
            // condition sees their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
