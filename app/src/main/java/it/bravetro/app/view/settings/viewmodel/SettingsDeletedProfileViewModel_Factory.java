/*
 * Builds SettingsDeletedProfileViewModel for Dagger from two providers. Each get() fetches a
 * RemoteConfig and then a RemoteTextRepository and passes them to newInstance, which calls the
 * constructor. Config comes before the text repository here, the reverse of the other settings
 * factories, so the constructor and newInstance must keep that order.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class SettingsDeletedProfileViewModel_Factory implements Factory<SettingsDeletedProfileViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public SettingsDeletedProfileViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public SettingsDeletedProfileViewModel get() {
    // Both values are fetched anew on each call, so every view model gets whatever the providers
    // return at that moment.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static SettingsDeletedProfileViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new SettingsDeletedProfileViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  public static SettingsDeletedProfileViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new SettingsDeletedProfileViewModel(remoteConfig, remoteTextRepository);
  }
}
