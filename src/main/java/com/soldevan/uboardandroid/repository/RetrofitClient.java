package com.soldevan.uboardandroid.repository;

import android.app.Application;

import com.soldevan.uboardandroid.MyApp;

import j.d0.d.j_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.c_2;
import l.y;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    private static final long readTimeoutSeconds = 10;
    private static final long writeTimeoutSeconds = 10;

    public static final RetrofitClient INSTANCE;
    private static Retrofit retrofit;
    private static long cacheSizeBytes = 10 * 1024 * 1024;

    private RetrofitClient() {

    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }

    private final y createHttpClient() {
        Application myApp = MyApp.Companion.getInstance();
        File cacheDir = myApp.getCacheDir();
        j_2.b(cacheDir, "myApp.cacheDir");
        String cacheDirPath = cacheDir.getAbsolutePath() + File.separator + "http_cache";
        File cacheFile = new File(myApp.getCacheDir(), cacheDirPath);
        y.b builder = new y.b();
        builder.e(10, TimeUnit.SECONDS);
        builder.m(readTimeoutSeconds, TimeUnit.SECONDS);
        builder.p(writeTimeoutSeconds, TimeUnit.SECONDS);
        builder.d(new c_2(cacheFile, cacheSizeBytes));
        builder.a(new AuthInterceptor());

        y httpClient = builder.c();
        j_2.b(httpClient, "builder.build()");
        return httpClient;
    }

    static {
        RetrofitClient client = new RetrofitClient();
        INSTANCE = client;
        cacheSizeBytes = 10 * 1024 * 1024;

        Retrofit builtRetrofit = (new Retrofit.Builder()).client(client.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://service.example/").build();


        j_2.b(builtRetrofit, "Retrofit.Builder()\n     …URL)\n            .build()");
        retrofit = builtRetrofit;
    }
}
