/*
 * Supplies the Boolean entry that KeyModule contributes to the view model key set, delegating to
 * KeyModule.provide, which always returns true.
 */
package it.bravetro.app.view.favoriteProducts;

import dagger.internal.Factory;

public final class FavoriteProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteProductsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class gives one lazily created shared factory, initialized by the JVM on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final FavoriteProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
