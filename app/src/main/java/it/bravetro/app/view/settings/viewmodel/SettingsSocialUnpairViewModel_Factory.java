/*
 * Builds SettingsSocialUnpairViewModel for Dagger from four providers. Each get() asks every
 * provider for a value and passes the results to newInstance, which calls the view model's
 * constructor. Dependencies are resolved on every get() rather than when the factory is
 * constructed, and newInstance lets callers that already hold the four dependencies skip the
 * providers.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class SettingsSocialUnpairViewModel_Factory implements Factory<SettingsSocialUnpairViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Supplies the AccessRepository, which the view model receives as its last constructor argument.
   */
  private final Provider<AccessRepository> accessRepositoryProvider;

  public SettingsSocialUnpairViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public SettingsSocialUnpairViewModel get() {
    // Providers are called in parameter order; if one throws, the later ones are not called and no
    // view model is built.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), accessRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, the same as the constructor.
   */
  public static SettingsSocialUnpairViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new SettingsSocialUnpairViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, accessRepositoryProvider);
  }

  public static SettingsSocialUnpairViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      AccessRepository accessRepository) {
    return new SettingsSocialUnpairViewModel(userRepository, remoteTextRepository, remoteConfig, accessRepository);
  }
}
