/*
 * Creates LeafletFavoriteProductsManager for Dagger from five repository providers: user, remote
 * text, stores, leaflet and leaflet favorite products. The constructor, or create, only stores the
 * providers, so nothing is resolved until get runs. get pulls one value from each provider and
 * hands them to newInstance, which calls the manager's constructor with them in the same order.
 */
package it.bravetro.app.view.leaflets.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository;
import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class LeafletFavoriteProductsManager_Factory implements Factory<LeafletFavoriteProductsManager> {
  /**
   * Providers are kept rather than values so that each dependency is resolved at get time, under
   * whatever scoping the component gives it.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider;

  public LeafletFavoriteProductsManager_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.leafletFavoriteProductsRepositoryProvider = leafletFavoriteProductsRepositoryProvider;
  }

  @Override
  public LeafletFavoriteProductsManager get() {
    // The providers are queried left to right, so if one throws, the later ones are not asked and
    // no manager is built.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), storesRepositoryProvider.get(), leafletRepositoryProvider.get(), leafletFavoriteProductsRepositoryProvider.get());
  }

  public static LeafletFavoriteProductsManager_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider) {
    return new LeafletFavoriteProductsManager_Factory(userRepositoryProvider, remoteTextRepositoryProvider, storesRepositoryProvider, leafletRepositoryProvider, leafletFavoriteProductsRepositoryProvider);
  }

  /**
   * Takes repositories that are already resolved and passes them unchanged to the manager
   * constructor. get goes through this same method, so both paths build the manager the same way.
   */
  public static LeafletFavoriteProductsManager newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, StoresRepository storesRepository,
      LeafletRepository leafletRepository,
      LeafletFavoriteProductsRepository leafletFavoriteProductsRepository) {
    return new LeafletFavoriteProductsManager(userRepository, remoteTextRepository, storesRepository, leafletRepository, leafletFavoriteProductsRepository);
  }
}
