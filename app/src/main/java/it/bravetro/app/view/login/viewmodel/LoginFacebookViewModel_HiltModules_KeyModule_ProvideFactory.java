/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so get() always returns true, and all
 * create() callers share one instance.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginFacebookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginFacebookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginFacebookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the first create() call, when the JVM initializes this holder class.
     */
    private static final LoginFacebookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginFacebookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
