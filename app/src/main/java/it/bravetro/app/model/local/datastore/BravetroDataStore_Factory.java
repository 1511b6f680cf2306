/*
 * Builds BravetroDataStore objects for Dagger from an AESUtils provider and a Preferences
 * DataStore provider. The providers are stored by the constructor or by create(), and get()
 * resolves them. Both paths end in newInstance(), which calls the BravetroDataStore constructor.
 */
package it.bravetro.app.model.local.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import it.bravetro.app.utils.AESUtils;

import javax.inject.Provider;

public final class BravetroDataStore_Factory implements Factory<BravetroDataStore> {
  private final Provider<AESUtils> aesUtilsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public BravetroDataStore_Factory(Provider<AESUtils> aesUtilsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.aesUtilsProvider = aesUtilsProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BravetroDataStore get() {
    // Every call builds a new BravetroDataStore, fetching AESUtils before the DataStore.
    return newInstance(aesUtilsProvider.get(), dataStoreProvider.get());
  }

  /**
   * Static shortcut for the constructor; it only stores the two providers and resolves neither of
   * them.
   */
  public static BravetroDataStore_Factory create(Provider<AESUtils> aesUtilsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new BravetroDataStore_Factory(aesUtilsProvider, dataStoreProvider);
  }

  /**
   * Builds the object straight from already-resolved objects, with no provider involved. The
   * argument order must match the BravetroDataStore constructor: AESUtils first, then the
   * DataStore.
   */
  public static BravetroDataStore newInstance(AESUtils aesUtils,
      DataStore<Preferences> dataStore) {
    return new BravetroDataStore(aesUtils, dataStore);
  }
}
