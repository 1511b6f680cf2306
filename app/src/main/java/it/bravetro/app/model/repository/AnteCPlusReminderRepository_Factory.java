/*
 * Creates AnteCPlusReminderRepository objects for Dagger from a UserRepository provider, a
 * BravetroDataStore provider and a RemoteConfig provider. get() resolves the three providers in
 * that order and passes the values to newInstance(), which calls the repository constructor.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AnteCPlusReminderRepository_Factory implements Factory<AnteCPlusReminderRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  private final Provider<RemoteConfig> configProvider;

  public AnteCPlusReminderRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider, Provider<RemoteConfig> configProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AnteCPlusReminderRepository get() {
    // Each call resolves the user repository, then the data store, then the remote config. It
    // returns a newly constructed repository.
    return newInstance(userRepositoryProvider.get(), dataStoreProvider.get(), configProvider.get());
  }

  public static AnteCPlusReminderRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<BravetroDataStore> dataStoreProvider,
      Provider<RemoteConfig> configProvider) {
    return new AnteCPlusReminderRepository_Factory(userRepositoryProvider, dataStoreProvider, configProvider);
  }

  /**
   * The parameter called configProvider is the resolved RemoteConfig object, not a Provider. It is
   * passed unchanged as the constructor's third argument.
   */
  public static AnteCPlusReminderRepository newInstance(UserRepository userRepository,
      BravetroDataStore dataStore, RemoteConfig configProvider) {
    return new AnteCPlusReminderRepository(userRepository, dataStore, configProvider);
  }
}
