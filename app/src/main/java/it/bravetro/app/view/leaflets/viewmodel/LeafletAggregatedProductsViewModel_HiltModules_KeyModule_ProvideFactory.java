/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create hands out one lazily built
 * shared instance, and get boxes the primitive result. provide forwards to the module, so callers
 * can obtain the value without a factory.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeafletAggregatedProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeafletAggregatedProductsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeafletAggregatedProductsViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises the holder class on first access to INSTANCE, which gives lazy,
  // thread-safe creation without explicit locking.
  private static final class InstanceHolder {
    private static final LeafletAggregatedProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeafletAggregatedProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
