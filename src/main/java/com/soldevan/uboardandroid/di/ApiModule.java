/*
 * Supplies injectable objects. provideRetrofit returns the shared client from RetrofitClient, and
 * provideHttpApi builds ApiService from whatever Retrofit it is given. The other two return
 * connections held by the MyApp instance.
 */
package com.soldevan.uboardandroid.di;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.repository.ApiService;
import com.soldevan.uboardandroid.repository.RetrofitClient;

import retrofit2.Retrofit;

/**
 * @className: ApiModule
 * @description: 用户提供API注入操作
 */

public final class ApiModule {

    public Retrofit provideRetrofit() {
        return RetrofitClient.INSTANCE.getRetrofit();
    }

    public ApiService provideHttpApi(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public NettyCommandSender provideNetService(){
        return MyApp.Companion.getInstance().getNettyConnection();
    }

    public ProtocolClient provideNetClient(){
        return MyApp.Companion.getInstance().getTcpConnection();
    }
}
