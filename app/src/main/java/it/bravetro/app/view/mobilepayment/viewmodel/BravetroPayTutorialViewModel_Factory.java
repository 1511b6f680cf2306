/*
 * Creates BravetroPayTutorialViewModel for Dagger from providers of the user repository, remote
 * config and remote text repository. The constructor and create only keep the providers. get
 * resolves them and hands the values to newInstance, which passes them to the ViewModel
 * constructor in that order.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class BravetroPayTutorialViewModel_Factory implements Factory<BravetroPayTutorialViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public BravetroPayTutorialViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public BravetroPayTutorialViewModel get() {
    // Every call resolves all three providers and returns a new ViewModel; whether the
    // dependencies are shared is up to the providers.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  /**
   * Static entry point that stores the providers without asking any of them for a value.
   */
  public static BravetroPayTutorialViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new BravetroPayTutorialViewModel_Factory(userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Builds the ViewModel directly from resolved dependencies, bypassing the providers.
   */
  public static BravetroPayTutorialViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository) {
    return new BravetroPayTutorialViewModel(userRepository, remoteConfig, remoteTextRepository);
  }
}
