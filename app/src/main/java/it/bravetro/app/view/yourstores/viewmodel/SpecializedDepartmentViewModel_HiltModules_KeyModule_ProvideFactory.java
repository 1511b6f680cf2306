/*
 * Wraps KeyModule.provide() as an injectable Factory of Boolean, so the key-set entry for
 * SpecializedDepartmentViewModel is fetched like any other binding.
 */
package it.bravetro.app.view.yourstores.viewmodel;

import dagger.internal.Factory;

public final class SpecializedDepartmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide() returns a primitive true, which is boxed to Boolean here.
    return provide();
  }

  public static SpecializedDepartmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpecializedDepartmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SpecializedDepartmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecializedDepartmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
