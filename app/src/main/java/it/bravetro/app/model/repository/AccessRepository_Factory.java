/*
 * Assembles AccessRepository objects for Dagger. It holds four providers: a session repository,
 * the BravetroDataStore, a notification repository and a NetworkProvider. get() resolves them in
 * that order and passes the results to newInstance(). newInstance() then forwards them
 * positionally to the AccessRepository constructor.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

public final class AccessRepository_Factory implements Factory<AccessRepository> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Despite its name, this field is a Provider wrapping a NetworkProvider. Its get() yields the
   * NetworkProvider object that the repository receives.
   */
  private final Provider<NetworkProvider> networkProvider;

  public AccessRepository_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public AccessRepository get() {
    // The four dependencies are resolved left to right on each call, from the session repository
    // to the NetworkProvider. A new AccessRepository is built from them.
    return newInstance(sessionRepositoryProvider.get(), dataStoreProvider.get(), notificationRepositoryProvider.get(), networkProvider.get());
  }

  public static AccessRepository_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    return new AccessRepository_Factory(sessionRepositoryProvider, dataStoreProvider, notificationRepositoryProvider, networkProvider);
  }

  /**
   * The parameter order must match the AccessRepository constructor. Each parameter has a distinct
   * type, so a mismatch here fails to compile.
   */
  public static AccessRepository newInstance(SessionRepository sessionRepository,
      BravetroDataStore dataStore, NotificationRepository notificationRepository,
      NetworkProvider networkProvider) {
    return new AccessRepository(sessionRepository, dataStore, notificationRepository, networkProvider);
  }
}
