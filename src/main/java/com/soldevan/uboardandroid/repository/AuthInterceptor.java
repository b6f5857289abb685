package com.soldevan.uboardandroid.repository;

import android.text.TextUtils;

import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import j.d0.d.j_2;

import l.b0;
import l.d0;
import l.v;

public final class AuthInterceptor implements v {

    /**
     * Adds nothing when the builder is null or the key or value is empty.
     */
    private final void setHeaderIfPresent(b0.a builder, String key, String value) {
        if (builder != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            builder.a(key, value);
        }
    }

    @Override
    public d0 intercept(final v.a chain) {
        j_2.f(chain, "chain");
        final b0.a builder = chain.request().h();
        // The token is read and decrypted on each request, so a changed token applies to the next
        // call.
        final String s = AesCrypto.decrypt(SharedPrefs.readString("token"));
        j_2.b(s, "token");
        setHeaderIfPresent(builder, "Authorization", s);
        final d0 proceed = chain.proceed(builder.b());
        j_2.b(proceed, "chain.proceed(request)");
        return proceed;
    }
}
