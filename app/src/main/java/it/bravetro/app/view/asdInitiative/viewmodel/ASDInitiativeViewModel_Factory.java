/*
 * Builds ASDInitiativeViewModel objects for Dagger from four dependency providers. The providers
 * are stored unresolved at construction. Each get call pulls one value from each, in the order
 * user, remote text, remote config, ecommerce repository. It passes them to newInstance, which
 * calls the view model constructor in that same order. Nothing built is cached.
 */
package it.bravetro.app.view.asdInitiative.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class ASDInitiativeViewModel_Factory implements Factory<ASDInitiativeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  public ASDInitiativeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
  }

  @Override
  public ASDInitiativeViewModel get() {
    // Builds a fresh view model on each call, and dependencies are shared between calls only where
    // a provider returns the same object.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), ecommerceRepositoryProvider.get());
  }

  /**
   * Returns a new factory every time, holding the given providers.
   */
  public static ASDInitiativeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider) {
    return new ASDInitiativeViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, ecommerceRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies and skips the providers.
   */
  public static ASDInitiativeViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      EcommerceRepository ecommerceRepository) {
    return new ASDInitiativeViewModel(userRepository, remoteTextRepository, remoteConfig, ecommerceRepository);
  }
}
