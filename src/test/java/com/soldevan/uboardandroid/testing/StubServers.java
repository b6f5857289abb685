package com.soldevan.uboardandroid.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import httpstub.HttpStub;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    /** A courseware file (a small zip) for HttpStub.addCourseware. */
    public static Path ubc(String name) throws IOException {
        Path file = Files.createTempFile(name, ".ubc");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("page1.json"));
            zip.write(("{\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Posts a form to the cloud stand-in as the logged-in user (for a test's setup); returns the reply. */
    public static String post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("uboard.api") + path)
                .header("Authorization", AesCrypto.decrypt(SharedPrefs.readString("token"))).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds (10 s at most). */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        for (int i = 0; i < 1000 && !(met = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(what, met);
    }
}
