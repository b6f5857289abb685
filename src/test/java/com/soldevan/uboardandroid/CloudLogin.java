package com.soldevan.uboardandroid;

import com.google.gson.Gson;
import com.soldevan.uboardandroid.testing.StubServers;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import httpstub.HttpStub;

/**
 * A teacher logged in on the shared HTTP stand-in the way the login screen stores the token.
 */
public final class CloudLogin {
    private CloudLogin() {}

    public static HttpStub stub() throws Exception {
        return StubServers.http();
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
