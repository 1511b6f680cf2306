/*
 * Builds UserRepository objects from five providers for Dagger. The constructor or create stores
 * the providers without resolving any. Each get() call pulls one value from each provider and
 * passes them to newInstance, so every call constructs a new repository. Whether the network,
 * session, dispatcher, payment and data store objects are shared between calls is left to the
 * providers. Other code can call newInstance directly to build the repository from values it
 * already holds.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * None of these five providers is asked for a value at construction time. All are asked afresh
   * on each get().
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  public UserRepository_Factory(Provider<NetworkProvider> networkProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<BravetroDataStore> dataStoreProvider) {
    this.networkProvider = networkProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments are evaluated left to right, so the providers run in this order: network, session,
    // dispatcher, mobile payment, data store. Any side effect of one provider therefore happens
    // before the next is asked.
    return newInstance(networkProvider.get(), sessionRepositoryProvider.get(), dispatcherProvider.get(), mobilePaymentProvider.get(), dataStoreProvider.get());
  }

  public static UserRepository_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<BravetroDataStore> dataStoreProvider) {
    return new UserRepository_Factory(networkProvider, sessionRepositoryProvider, dispatcherProvider, mobilePaymentProvider, dataStoreProvider);
  }

  /**
   * Static and stateless. It passes its five arguments straight to the UserRepository constructor
   * in the same order, adding no checks or caching.
   */
  public static UserRepository newInstance(NetworkProvider networkProvider,
      SessionRepository sessionRepository, CoroutineDispatcher dispatcher,
      MobilePaymentProvider mobilePaymentProvider, BravetroDataStore dataStore) {
    return new UserRepository(networkProvider, sessionRepository, dispatcher, mobilePaymentProvider, dataStore);
  }
}
