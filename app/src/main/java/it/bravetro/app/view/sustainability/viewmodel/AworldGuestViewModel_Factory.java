/*
 * Builds AworldGuestViewModel objects for Dagger from three providers: remote configuration, a
 * remote text repository and a deep-link helper. The constructor and create only store the
 * providers. Dependencies are resolved when get is called, and get passes them to newInstance,
 * which calls the view model constructor in the same argument order.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.routing.DeepLinksHelper;

import javax.inject.Provider;

public final class AworldGuestViewModel_Factory implements Factory<AworldGuestViewModel> {
  /**
   * Kept as providers rather than resolved values so nothing is fetched until a view model is
   * actually requested.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<DeepLinksHelper> deepLinksHelperProvider;

  public AworldGuestViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.deepLinksHelperProvider = deepLinksHelperProvider;
  }

  @Override
  public AworldGuestViewModel get() {
    // Asks each provider once per call, so whether the three dependencies are shared or fresh
    // depends on the providers' own scoping; the view model itself is always new.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), deepLinksHelperProvider.get());
  }

  public static AworldGuestViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider) {
    // Returns a new factory on every call, unlike the dependency-free factories that reuse one
    // instance.
    return new AworldGuestViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, deepLinksHelperProvider);
  }

  public static AworldGuestViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, DeepLinksHelper deepLinksHelper) {
    // Any change to the view model's constructor parameters must be mirrored here and in get,
    // since arguments are passed by position.
    return new AworldGuestViewModel(remoteConfig, remoteTextRepository, deepLinksHelper);
  }
}
