package com.soldevan.uboardandroid.di;

import retrofit2.Retrofit;

public final class ApiModuleRetrofitFactory implements i.a.a {
  /**
   * Delegates to the module; null is not an allowed result here.
   */
  public static Retrofit provideRetrofit(ApiModule instance) {
    Retrofit retrofit =
            instance.provideRetrofit();
    f.b.e_2.c(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
