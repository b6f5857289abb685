/*
 * Static helper that builds the forgot-password view-model factory from a provider of the HTTP
 * repository. The class is abstract, holds no state and is used only through newInstance.
 */
package com.soldevan.uboardandroid.ui.forgetpassword.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public abstract class ForgetPassWordViewModelFactoryProvider implements Provider<ForgetPassWordViewModel_AssistedFactory> {
  public static ForgetPassWordViewModel_AssistedFactory newInstance(Provider<HttpRepository> connection) {
    return new ForgetPassWordViewModel_AssistedFactory(connection);
  }
}
