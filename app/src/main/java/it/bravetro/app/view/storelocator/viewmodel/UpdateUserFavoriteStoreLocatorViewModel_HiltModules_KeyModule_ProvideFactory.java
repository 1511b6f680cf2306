/*
 * Serves KeyModule's boolean marker to Dagger as a Factory<Boolean>. create() returns one shared
 * instance kept in InstanceHolder. get() boxes the result of provide(), which forwards to
 * KeyModule.provide() and so always yields true.
 */
package it.bravetro.app.view.storelocator.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserFavoriteStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateUserFavoriteStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateUserFavoriteStoreLocatorViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built the first time create() touches this class, and JVM class
  // initialization makes that happen only once.
  private static final class InstanceHolder {
    private static final UpdateUserFavoriteStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateUserFavoriteStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
