/*
 * Wraps the boolean returned by CorporateDataViewModel_HiltModules.KeyModule.provide() in a
 * Factory<Boolean>, so get() just delegates and boxes the value. The factory is stateless, so
 * create() always returns one shared instance, held in a nested class that is initialised on first
 * use.
 */
package it.bravetro.app.view.contactus.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CorporateDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CorporateDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CorporateDataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CorporateDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CorporateDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
