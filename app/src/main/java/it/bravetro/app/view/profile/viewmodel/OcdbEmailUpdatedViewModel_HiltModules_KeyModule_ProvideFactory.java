/*
 * Exposes KeyModule's key-set value for OcdbEmailUpdatedViewModel as a Dagger Factory of Boolean,
 * handing out one shared instance from a nested holder class.
 */
package it.bravetro.app.view.profile.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OcdbEmailUpdatedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes provide(), which is always true because KeyModule returns a constant.
    return provide();
  }

  public static OcdbEmailUpdatedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OcdbEmailUpdatedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OcdbEmailUpdatedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OcdbEmailUpdatedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
