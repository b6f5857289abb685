package com.soldevan.uboardandroid;

import com.google.gson.Gson;
import com.soldevan.uboardandroid.repository.RetrofitClient;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import httpstub.HttpStub;
import okhttp3.HttpUrl;

/**
 * The HTTP stand-in where the app's own RetrofitClient points (uboard.api, read once per run), started
 * once, and a teacher logged in on it the way the login screen stores the token.
 */
public final class CloudLogin {
    private static HttpStub stub;

    private CloudLogin() {}

    public static synchronized HttpStub stub() throws Exception {
        if (stub == null) {
            if (System.getProperty("uboard.api") == null) {
                System.setProperty("uboard.api", "http://127.0.0.1:18089/");
            }
            HttpUrl api = RetrofitClient.INSTANCE.getRetrofit().baseUrl();
            stub = new HttpStub("127.0.0.1", api.port(), Files.createTempDirectory("httpstub"));
            stub.start();
        }
        return stub;
    }

    private static Object call(String path) throws Exception {
        try (InputStream in = new URL(stub().baseUrl() + "/api/PrimaCloud/" + path).openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class).get("Data");
        }
    }

    /** Registers phone (once) and logs it in; later calls of the app carry its token. */
    public static void logIn(String phone) throws Exception {
        call("GetRegisterVerCode?uPhone=" + phone);
        call("Register?uPhone=" + phone + "&uPwd=secret1&verCode=" + stub().lastCode(phone));
        SharedPrefs.saveValue("token", AesCrypto.encrypt("Bearer " + call("CheckInLogin?uPhone=" + phone + "&uPwd=secret1")));
    }
}
