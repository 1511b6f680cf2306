/*
 * Builds SettingsCustomizeAppViewModel for Dagger from four providers. Each get() asks every
 * provider for a value and passes the four results to newInstance, which calls the view model's
 * constructor. Dependencies are resolved on each get() rather than when the factory is created,
 * and newInstance can be called directly when the dependencies are already at hand.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DressingRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.settings.tracking.DressingTrackingHelper;

import javax.inject.Provider;

public final class SettingsCustomizeAppViewModel_Factory implements Factory<SettingsCustomizeAppViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DressingRepository> dressingRepositoryProvider;

  /**
   * Holds a DressingTrackingHelper even though the field is named trackingManager; the view model
   * receives it as its fourth constructor argument.
   */
  private final Provider<DressingTrackingHelper> trackingManagerProvider;

  public SettingsCustomizeAppViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DressingRepository> dressingRepositoryProvider,
      Provider<DressingTrackingHelper> trackingManagerProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.dressingRepositoryProvider = dressingRepositoryProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public SettingsCustomizeAppViewModel get() {
    // Providers are called in the constructor's parameter order; if one throws, the later ones are
    // skipped and no view model is created.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), dressingRepositoryProvider.get(), trackingManagerProvider.get());
  }

  /**
   * Returns a fresh factory on every call, just as calling the constructor does.
   */
  public static SettingsCustomizeAppViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DressingRepository> dressingRepositoryProvider,
      Provider<DressingTrackingHelper> trackingManagerProvider) {
    return new SettingsCustomizeAppViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, dressingRepositoryProvider, trackingManagerProvider);
  }

  public static SettingsCustomizeAppViewModel newInstance(
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      DressingRepository dressingRepository, DressingTrackingHelper trackingManager) {
    return new SettingsCustomizeAppViewModel(remoteTextRepository, remoteConfig, dressingRepository, trackingManager);
  }
}
