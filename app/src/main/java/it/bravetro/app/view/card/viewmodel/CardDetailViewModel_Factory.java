/*
 * Builds CardDetailViewModel objects for Dagger from seven providers, covering the cache, user,
 * remote text, remote config, session, tracking helper and network. The constructor or create only
 * stores the providers. Each get resolves all seven in constructor order and passes them to
 * newInstance, so every call yields a fresh view model and nothing is cached in this factory.
 */
package it.bravetro.app.view.card.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.CacheRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.card.tracking.CardDetailTrackingHelper;

import javax.inject.Provider;

public final class CardDetailViewModel_Factory implements Factory<CardDetailViewModel> {
  /**
   * The providers stay unresolved until get runs, which keeps dependency lookup lazy. Each field
   * is final and assigned once.
   */
  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CardDetailTrackingHelper> trackingHelperProvider;

  private final Provider<NetworkProvider> networkProvider;

  public CardDetailViewModel_Factory(Provider<CacheRepository> cacheRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CardDetailTrackingHelper> trackingHelperProvider,
      Provider<NetworkProvider> networkProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public CardDetailViewModel get() {
    // The argument order must match newInstance. Each provider is asked again on every call, so
    // only scoped providers hand back a shared instance.
    return newInstance(cacheRepositoryProvider.get(), userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), sessionRepositoryProvider.get(), trackingHelperProvider.get(), networkProvider.get());
  }

  /**
   * Wraps the providers without null checks. A null provider fails only later, when get calls it.
   */
  public static CardDetailViewModel_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CardDetailTrackingHelper> trackingHelperProvider,
      Provider<NetworkProvider> networkProvider) {
    return new CardDetailViewModel_Factory(cacheRepositoryProvider, userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, sessionRepositoryProvider, trackingHelperProvider, networkProvider);
  }

  /**
   * Constructs the view model directly from resolved values without providers. The get method
   * delegates here, so both paths build it the same way.
   */
  public static CardDetailViewModel newInstance(CacheRepository cacheRepository,
      UserRepository userRepository, RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, SessionRepository sessionRepository,
      CardDetailTrackingHelper trackingHelper, NetworkProvider networkProvider) {
    return new CardDetailViewModel(cacheRepository, userRepository, remoteTextRepository, remoteConfig, sessionRepository, trackingHelper, networkProvider);
  }
}
