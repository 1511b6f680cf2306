/*
 * Creates a new LeafletTutorialViewModel on every get call. It reads the remote text repository,
 * remote config and leaflet repository providers in that order and passes the values to
 * newInstance. The factory keeps only these three final providers and no cached view model.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class LeafletTutorialViewModel_Factory implements Factory<LeafletTutorialViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  public LeafletTutorialViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<LeafletRepository> leafletRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
  }

  @Override
  public LeafletTutorialViewModel get() {
    // If one provider throws, the providers after it are not read and no view model is built.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), leafletRepositoryProvider.get());
  }

  public static LeafletTutorialViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<LeafletRepository> leafletRepositoryProvider) {
    // Each call makes a distinct factory; unlike the key module factory, no instance is shared.
    return new LeafletTutorialViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, leafletRepositoryProvider);
  }

  /**
   * The parameter order must match the LeafletTutorialViewModel constructor. The get method,
   * create and this class's constructor all follow the same order.
   */
  public static LeafletTutorialViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, LeafletRepository leafletRepository) {
    return new LeafletTutorialViewModel(remoteTextRepository, remoteConfig, leafletRepository);
  }
}
