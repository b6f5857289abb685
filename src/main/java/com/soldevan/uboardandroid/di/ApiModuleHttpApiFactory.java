/*
 * Delegates to ApiModule.provideHttpApi with the given Retrofit. Dagger's checkNotNull throws a
 * NullPointerException with the message if the module returns null.
 */
package com.soldevan.uboardandroid.di;

import com.soldevan.uboardandroid.repository.ApiService;

import retrofit2.Retrofit;

public final class ApiModuleHttpApiFactory {
  public static ApiService provideHttpApi(ApiModule instance, Retrofit retrofit) {
    ApiService service =
            instance.provideHttpApi(retrofit);
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
