/*
 * Supplies the true marker from KeyModule.provide through Dagger's Factory interface, using one
 * shared stateless instance.
 */
package it.bravetro.app.view.promotica.viewmodel;

import dagger.internal.Factory;

public final class PromoticaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PromoticaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so the single instance is created lazily and
    // safely across threads by JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromoticaViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PromoticaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromoticaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
