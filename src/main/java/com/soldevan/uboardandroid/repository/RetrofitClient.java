/*
 * Builds one Retrofit instance, shared through INSTANCE and getRetrofit, in a static initializer
 * that runs when the class is first loaded. The initializer creates an OkHttp client, then a
 * Retrofit with a Gson converter. The client uses 10-second timeouts, a 10 MiB disk cache in an
 * http_cache folder under the app cache directory, AuthInterceptor, and a rewrite of WeChat
 * requests. Both the API base URL and the WeChat URL can be overridden through system properties.
 * Because loading calls MyApp.Companion.getInstance(), the application object must exist before
 * any code first touches this class.
 */
package com.soldevan.uboardandroid.repository;

import android.app.Application;

import com.soldevan.uboardandroid.MyApp;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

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

    private final OkHttpClient createHttpClient() {
        Application myApp = MyApp.Companion.getInstance();
        File cacheDir = myApp.getCacheDir();
        Intrinsics.checkExpressionValueIsNotNull(cacheDir, "myApp.cacheDir");
        String cacheDirPath = cacheDir.getAbsolutePath() + File.separator + "http_cache";
        File cacheFile = new File(cacheDirPath);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);
        builder.cache(new Cache(cacheFile, cacheSizeBytes));
        builder.addInterceptor(new AuthInterceptor());
        HttpUrl wx = HttpUrl.get(System.getProperty("uboard.wx", "https://api.weixin.qq.com/"));
        // Runs after AuthInterceptor, since application interceptors run in the order they are
        // added. Only a request whose host is exactly api.weixin.qq.com has its scheme, host and
        // port swapped for those of the uboard.wx property, with path and query kept. With the
        // default property value the URL is unchanged.
        builder.addInterceptor(chain -> chain.proceed(!chain.request().url().host().equals("api.weixin.qq.com") ? chain.request()
                : chain.request().newBuilder().url(chain.request().url().newBuilder().scheme(wx.scheme()).host(wx.host()).port(wx.port()).build()).build()));

        OkHttpClient httpClient = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(httpClient, "builder.build()");
        return httpClient;
    }

    static {
        RetrofitClient client = new RetrofitClient();
        INSTANCE = client;
        cacheSizeBytes = 10 * 1024 * 1024;

        // Retrofit requires the base URL to end with a slash, so any uboard.api value must keep
        // one.
        Retrofit builtRetrofit = (new Retrofit.Builder()).client(client.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("uboard.api", "http://service.example/")).build();


        Intrinsics.checkExpressionValueIsNotNull(builtRetrofit, "Retrofit.Builder()\n     …URL)\n            .build()");
        retrofit = builtRetrofit;
    }
}
