/*
 * Creates SocialAssociationSharedViewModel objects for Dagger from three providers. The
 * constructor keeps the providers, get() resolves each one and passes the values to newInstance,
 * and newInstance calls the view model constructor in that order. create() builds the factory
 * statically, and newInstance can also be called with values already in hand.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SocialAssociationSharedViewModel_Factory implements Factory<SocialAssociationSharedViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public SocialAssociationSharedViewModel_Factory(
      final Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<AccessRepository> accessRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  // Each call resolves the three providers afresh, remote texts first, and returns a new view
  // model, so no instance is shared between calls.
  @Override
  public SocialAssociationSharedViewModel get() {
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), accessRepositoryProvider.get());
  }

  public static SocialAssociationSharedViewModel_Factory create(
      final Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<AccessRepository> accessRepositoryProvider) {
    return new SocialAssociationSharedViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, accessRepositoryProvider);
  }

  // Direct construction path that never touches a provider; the three arguments reach the
  // constructor unchanged.
  public static SocialAssociationSharedViewModel newInstance(
      final RemoteTextRepository remoteTextRepository, final RemoteConfig remoteConfig,
      final AccessRepository accessRepository) {
    return new SocialAssociationSharedViewModel(remoteTextRepository, remoteConfig, accessRepository);
  }
}
