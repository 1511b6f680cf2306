/*
 * Builds RefreshCampaignRepository from seven dependencies. The factory keeps one Provider per
 * constructor parameter. get() pulls a value from each, left to right in parameter order, and
 * passes the values to newInstance, which calls the repository constructor. Nothing is cached
 * here, so each get() constructs a new repository.
 */
package it.bravetro.app.view.refreshCampaign.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RefreshCampaignRepository_Factory implements Factory<RefreshCampaignRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  // Unlike its siblings, this field name lacks a trailing Provider, but it is still a javax
  // Provider wrapping NetworkProvider, and get() unwraps it with networkProvider.get().
  private final Provider<NetworkProvider> networkProvider;

  // The dispatcher and the scope are separate dependencies, and both are handed to the repository
  // unchanged and in this order.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RefreshCampaignRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<NetworkProvider> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RefreshCampaignRepository get() {
    // A Provider that throws aborts the call before the constructor runs, so no partly built
    // repository is left behind.
    return newInstance(userRepositoryProvider.get(), privacyRepositoryProvider.get(), dataStoreProvider.get(), remoteConfigProvider.get(), networkProvider.get(), dispatcherProvider.get(), coroutineScopeProvider.get());
  }

  // Same as calling the constructor; a new factory is allocated on each call.
  public static RefreshCampaignRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<NetworkProvider> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RefreshCampaignRepository_Factory(userRepositoryProvider, privacyRepositoryProvider, dataStoreProvider, remoteConfigProvider, networkProvider, dispatcherProvider, coroutineScopeProvider);
  }

  // Can be used directly with ready values. The arguments go by position to the
  // RefreshCampaignRepository constructor, so their order must match it.
  public static RefreshCampaignRepository newInstance(UserRepository userRepository,
      PrivacyRepository privacyRepository, BravetroDataStore dataStore, RemoteConfig remoteConfig,
      NetworkProvider networkProvider, CoroutineDispatcher dispatcher,
      CoroutineScope coroutineScope) {
    return new RefreshCampaignRepository(userRepository, privacyRepository, dataStore, remoteConfig, networkProvider, dispatcher, coroutineScope);
  }
}
