/*
 * Adds an Authorization header to each outgoing OkHttp request when the stored, decrypted token is
 * non-empty, then passes the rebuilt request down the chain.
 */
package com.soldevan.uboardandroid.repository;

import android.text.TextUtils;

import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class AuthInterceptor implements Interceptor {

    /**
     * Skips the header when the builder is null or the key or value is null or empty, so a request
     * without a token goes out unchanged.
     */
    private final void setHeaderIfPresent(Request.Builder builder, String key, String value) {
        if (builder != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            builder.addHeader(key, value);
        }
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        final Request.Builder builder = chain.request().newBuilder();
        // The token is read and decrypted on every request, so a token saved later applies to the
        // next call without rebuilding the client.
        final String s = AesCrypto.decrypt(SharedPrefs.readString("token"));
        Intrinsics.checkExpressionValueIsNotNull(s, "token");
        setHeaderIfPresent(builder, "Authorization", s);
        final Response proceed = chain.proceed(builder.build());
        Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(request)");
        return proceed;
    }
}
