/*
 * Dagger factory for the KeyModule boolean; get and the static provide both delegate to
 * KeyModule.provide, and create always returns one shared instance.
 */
package it.bravetro.app.view.splash.viewmodel;

import dagger.internal.Factory;

public final class OnBoardingTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnBoardingTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnBoardingTutorialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder defers building the instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final OnBoardingTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
