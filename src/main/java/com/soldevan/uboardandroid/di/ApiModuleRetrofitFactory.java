/*
 * Wraps provideRetrofit and throws a NullPointerException with the message instead of returning
 * null.
 */
package com.soldevan.uboardandroid.di;

import retrofit2.Retrofit;

public final class ApiModuleRetrofitFactory {
  public static Retrofit provideRetrofit(ApiModule instance) {
    Retrofit retrofit =
            instance.provideRetrofit();
    dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
