package com.soldevan.uboardandroid.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import java.net.URI;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import httpstub.HttpStub;

/**
 * The HTTP stand-in shared by all tests of one run: RetrofitClient reads uboard.api once, so the stand-in listens on
 * the port that setting names (pom: surefire's system properties; a free port is taken when it is unset).
 */
public final class StubServers {
    private static HttpStub http;

    public static synchronized HttpStub http() throws Exception {
        if (http == null) {
            String api = System.getProperty("uboard.api");
            http = new HttpStub("127.0.0.1", api == null ? 0 : URI.create(api).getPort(), Files.createTempDirectory("httpstub"));
            http.start();
            if (api == null) {
                for (String key : new String[] {"uboard.api", "uboard.wx"}) System.setProperty(key, http.baseUrl() + "/");
                System.setProperty("uboard.oss", http.baseUrl());
            }
        }
        return http;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        for (int i = 0; i < 1000 && !(met = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, met);
    }
}
