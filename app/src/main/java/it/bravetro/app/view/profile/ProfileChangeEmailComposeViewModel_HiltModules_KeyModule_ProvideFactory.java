/*
 * Supplies the key-set marker for ProfileChangeEmailComposeViewModel as a Factory<Boolean>. Both
 * get() and provide() pass the call on to KeyModule.provide(), and create() hands back one shared
 * instance.
 */
package it.bravetro.app.view.profile;

import dagger.internal.Factory;

public final class ProfileChangeEmailComposeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileChangeEmailComposeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileChangeEmailComposeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the single instance on the first create() call. Class initialization
   * makes that setup happen only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ProfileChangeEmailComposeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileChangeEmailComposeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
