/*
 * Exposes KeyModule's key-set value for InsurancesMyProtectionsViewModel as a Dagger Factory of
 * Boolean, handing out one shared instance held in a nested holder class.
 */
package it.bravetro.app.view.profile.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsurancesMyProtectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide(), which is always true because KeyModule returns
    // a constant.
    return provide();
  }

  public static InsurancesMyProtectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InsurancesMyProtectionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InsurancesMyProtectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsurancesMyProtectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
