/*
 * Exposes KeyModule's boolean marker to Dagger as a Factory<Boolean>. get and provide both
 * delegate to KeyModule.provide, and create returns one shared instance held by InstanceHolder.
 */
package it.bravetro.app.view.inapprating.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppRatingSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InAppRatingSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InAppRatingSheetViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is loaded on the first create call, and that is when the shared instance is built.
  private static final class InstanceHolder {
    private static final InAppRatingSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppRatingSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
