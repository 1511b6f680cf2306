/*
 * Builds LoginNoShopStoreLocatorViewModel instances for Dagger from seven injected providers:
 * user, geolocation, stores, places, remote text and proximity repositories, plus remote
 * configuration. The constructor or create stores the providers. Each get call pulls a value from
 * every provider and passes them to newInstance, which calls the view model constructor. The
 * factory caches nothing, so every get builds a separate view model.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.GeolocationRepository;
import it.bravetro.app.model.repository.PlacesRepository;
import it.bravetro.app.model.repository.ProximityRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class LoginNoShopStoreLocatorViewModel_Factory implements Factory<LoginNoShopStoreLocatorViewModel> {
  /**
   * Providers are kept rather than resolved values, so each dependency is fetched only when get
   * runs, not when the factory is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  /**
   * Stores the seven providers as given; none of them is called or checked for null here.
   */
  public LoginNoShopStoreLocatorViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  @Override
  public LoginNoShopStoreLocatorViewModel get() {
    // Java evaluates the arguments left to right, so the user repository provider is asked first
    // and the proximity provider last. If any provider throws, the later ones are never asked and
    // no view model is built.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), geolocationRepositoryProvider.get(), storesRepositoryProvider.get(), placesRepositoryProvider.get(), remoteTextRepositoryProvider.get(), proximityRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; unlike the key-set factories, it returns a
   * new factory on each call.
   */
  public static LoginNoShopStoreLocatorViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new LoginNoShopStoreLocatorViewModel_Factory(userRepositoryProvider, remoteConfigProvider, geolocationRepositoryProvider, storesRepositoryProvider, placesRepositoryProvider, remoteTextRepositoryProvider, proximityRepositoryProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, bypassing the providers.
   * The parameter order here must match the view model constructor.
   */
  public static LoginNoShopStoreLocatorViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, GeolocationRepository geolocationRepository,
      StoresRepository storesRepository, PlacesRepository placesRepository,
      RemoteTextRepository remoteTextRepository, ProximityRepository proximityRepository) {
    return new LoginNoShopStoreLocatorViewModel(userRepository, remoteConfig, geolocationRepository, storesRepository, placesRepository, remoteTextRepository, proximityRepository);
  }
}
