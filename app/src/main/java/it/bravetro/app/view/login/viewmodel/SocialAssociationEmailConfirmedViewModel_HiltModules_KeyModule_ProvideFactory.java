/*
 * Exposes KeyModule's key-set flag as a Dagger Factory: get() and provide() both delegate to
 * KeyModule.provide(), so every call yields true. The factory keeps no state, so create() returns
 * the single instance held in InstanceHolder, which JVM class initialization builds on first use.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SocialAssociationEmailConfirmedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SocialAssociationEmailConfirmedViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SocialAssociationEmailConfirmedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SocialAssociationEmailConfirmedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialAssociationEmailConfirmedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
