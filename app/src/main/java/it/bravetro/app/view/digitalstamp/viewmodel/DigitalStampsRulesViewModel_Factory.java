/*
 * Builds DigitalStampsRulesViewModel instances for Dagger from four stored Providers. Each get()
 * reads one value from every Provider and passes them to newInstance, which calls the view model
 * constructor. No instance is kept, so every get() returns a new view model, and any sharing of
 * its dependencies comes only from the Providers.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class DigitalStampsRulesViewModel_Factory implements Factory<DigitalStampsRulesViewModel> {
  /**
   * These fields are set once in the constructor and read only in get(), so no dependency is
   * resolved until a view model is requested.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  public DigitalStampsRulesViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
  }

  @Override
  public DigitalStampsRulesViewModel get() {
    // The order of the Provider values must match newInstance's parameters. Each one has a
    // distinct type, so a mix-up is a compile error rather than a silent mis-wiring.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), digitalStampRepositoryProvider.get(), remoteImagesRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the four Providers in the same order.
   */
  public static DigitalStampsRulesViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    return new DigitalStampsRulesViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, digitalStampRepositoryProvider, remoteImagesRepositoryProvider);
  }

  /**
   * Creates the view model directly from resolved dependencies, with no Provider involved, in the
   * view model constructor's parameter order.
   */
  public static DigitalStampsRulesViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, DigitalStampRepository digitalStampRepository,
      RemoteImagesRepository remoteImagesRepository) {
    return new DigitalStampsRulesViewModel(remoteConfig, remoteTextRepository, digitalStampRepository, remoteImagesRepository);
  }
}
