/*
 * Returns provideNetClient's ProtocolClient. A null result makes checkNotNull throw a
 * NullPointerException carrying the message.
 */
package com.soldevan.uboardandroid.di;

import com.soldevan.uboardandroid.net.ProtocolClient;

public final class ApiModuleNetClientFactory {
  public static ProtocolClient provideNetClient(ApiModule instance) {
    ProtocolClient client =
            instance.provideNetClient();
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
