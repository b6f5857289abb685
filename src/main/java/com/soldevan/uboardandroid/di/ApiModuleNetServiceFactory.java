/*
 * Returns provideNetService's NettyCommandSender. A null result makes checkNotNull throw a
 * NullPointerException carrying the message.
 */
package com.soldevan.uboardandroid.di;

import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class ApiModuleNetServiceFactory {
  public static NettyCommandSender provideNetService(ApiModule instance) {
    NettyCommandSender service = instance.provideNetService();
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
