package it.bravetro.app.model.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.utils.AESUtils;

import javax.inject.Provider;

/**
 * Combines AESUtils with the preferences DataStore into a BravetroDataStore. A new wrapper is made
 * per get(); the underlying DataStore is whatever its provider returns.
 */
public final class DataStoreModule_ProvideBravetroDataStoreFactory implements Factory<BravetroDataStore> {
  private final Provider<AESUtils> aesUtilsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DataStoreModule_ProvideBravetroDataStoreFactory(Provider<AESUtils> aesUtilsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.aesUtilsProvider = aesUtilsProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BravetroDataStore get() {
    return provideBravetroDataStore(aesUtilsProvider.get(), dataStoreProvider.get());
  }

  public static DataStoreModule_ProvideBravetroDataStoreFactory create(
      Provider<AESUtils> aesUtilsProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DataStoreModule_ProvideBravetroDataStoreFactory(aesUtilsProvider, dataStoreProvider);
  }

  public static BravetroDataStore provideBravetroDataStore(AESUtils aesUtils,
      DataStore<Preferences> dataStore) {
    // A null from DataStoreModule throws NullPointerException here, so callers never see a null
    // BravetroDataStore.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideBravetroDataStore(aesUtils, dataStore));
  }
}
