/*
 * Builds LeafletMechanicsViewModel instances for dependency injection from eight stored providers.
 * The constructor and create only keep the providers, and nothing is resolved until get runs. get
 * asks each provider for a value and hands the eight values to newInstance, which calls the
 * ViewModel constructor. Every call to get therefore produces a new ViewModel, and this class
 * keeps no state besides the providers.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository;
import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsManager;
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper;

import javax.inject.Provider;

public final class LeafletMechanicsViewModel_Factory implements Factory<LeafletMechanicsViewModel> {
  /**
   * All eight provider fields are final and set once in the constructor. None is checked for null,
   * so a null provider surfaces as a NullPointerException only when get is called.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider;

  private final Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider;

  private final Provider<LeafletTrackingHelper> trackingHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The parameter order here matches the field list and the create and newInstance signatures, so
   * keep all three in step when adding or removing a dependency.
   */
  public LeafletMechanicsViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.leafletFavoriteProductsManagerProvider = leafletFavoriteProductsManagerProvider;
    this.leafletFavoriteProductsRepositoryProvider = leafletFavoriteProductsRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LeafletMechanicsViewModel get() {
    // Providers are queried in parameter order on every call, remote config first and the saved
    // state handle last. A provider that creates its value fresh will create it again for each
    // ViewModel.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), leafletRepositoryProvider.get(), storesRepositoryProvider.get(), leafletFavoriteProductsManagerProvider.get(), leafletFavoriteProductsRepositoryProvider.get(), trackingHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can obtain the factory without naming the
   * constructor.
   */
  public static LeafletMechanicsViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LeafletMechanicsViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, leafletRepositoryProvider, storesRepositoryProvider, leafletFavoriteProductsManagerProvider, leafletFavoriteProductsRepositoryProvider, trackingHelperProvider, savedStateHandleProvider);
  }

  /**
   * Usable without providers when a caller already holds the eight values. It passes them
   * unchanged to the ViewModel constructor in the same order.
   */
  public static LeafletMechanicsViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, LeafletRepository leafletRepository,
      StoresRepository storesRepository, LeafletFavoriteProductsManager leafletFavoriteProductsManager,
      LeafletFavoriteProductsRepository leafletFavoriteProductsRepository,
      LeafletTrackingHelper trackingHelper, SavedStateHandle savedStateHandle) {
    return new LeafletMechanicsViewModel(remoteConfig, remoteTextRepository, leafletRepository, storesRepository, leafletFavoriteProductsManager, leafletFavoriteProductsRepository, trackingHelper, savedStateHandle);
  }
}
