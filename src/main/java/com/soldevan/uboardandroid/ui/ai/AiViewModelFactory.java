/*
 * Provider whose get() wraps the injected NettyCommandSender provider in a new
 * AiViewModel_AssistedFactory each time it is called.
 */
package com.soldevan.uboardandroid.ui.ai;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class AiViewModelFactory implements Provider {

	private final Provider<NettyCommandSender> provider;

	public AiViewModelFactory(Provider<NettyCommandSender> provider) {
		this.provider = provider;
	}

	@Override
	public AiViewModel_AssistedFactory get() {
		// The provider itself is passed on, not a sender, so a sender is obtained only when a
		// ViewModel is created.
		return newInstance(provider);
	}

	public static AiViewModel_AssistedFactory newInstance(Provider<NettyCommandSender> provider) {
	   return new AiViewModel_AssistedFactory(provider);
	 }

}
