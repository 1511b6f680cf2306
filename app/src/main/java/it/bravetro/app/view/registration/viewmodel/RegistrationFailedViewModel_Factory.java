/*
 * Builds RegistrationFailedViewModel for Dagger. The constructor stores two providers, and each
 * get call pulls a value from both and passes them to newInstance, which calls the view model
 * constructor. The factory keeps no other state.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class RegistrationFailedViewModel_Factory implements Factory<RegistrationFailedViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public RegistrationFailedViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public RegistrationFailedViewModel get() {
    // Both providers are read on every call, in newInstance's parameter order. Whether the
    // dependencies are shared between view models therefore depends on how those providers are
    // scoped.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static RegistrationFailedViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new RegistrationFailedViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and want the view model
   * without a factory.
   */
  public static RegistrationFailedViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new RegistrationFailedViewModel(remoteConfig, remoteTextRepository);
  }
}
