/*
 * Wraps KeyModule.provide() in a Dagger Factory, so get() and the static provide() both return
 * true. create() always returns one stateless instance from InstanceHolder, which the JVM
 * initializes the first time create() runs.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SocialAssociationSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SocialAssociationSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SocialAssociationSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SocialAssociationSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialAssociationSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
