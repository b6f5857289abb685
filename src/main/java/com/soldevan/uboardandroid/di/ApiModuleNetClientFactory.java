package com.soldevan.uboardandroid.di;

import com.soldevan.uboardandroid.net.ProtocolClient;

public final class ApiModuleNetClientFactory implements i.a.a {
  /**
   * Delegates to the module; a null client must not be returned from here.
   */
  public static ProtocolClient provideNetClient(ApiModule instance) {
    ProtocolClient client =
            instance.provideNetClient();
    f.b.e_2.c(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
