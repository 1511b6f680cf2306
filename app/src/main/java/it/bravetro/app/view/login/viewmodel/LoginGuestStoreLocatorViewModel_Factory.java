/*
 * Builds LoginGuestStoreLocatorViewModel objects for Dagger from seven providers that the
 * constructor stores. get() resolves every provider once per call and forwards the seven values to
 * newInstance, which invokes the view-model constructor. create builds a factory from providers.
 * newInstance serves code that already has the dependencies. The parameter order here (user,
 * remote config, geolocation, stores, places, remote text, proximity) differs from the other login
 * factories, so each call site must follow this class's own signature.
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

public final class LoginGuestStoreLocatorViewModel_Factory implements Factory<LoginGuestStoreLocatorViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  /**
   * Keeps each provider as given and calls none of them here, so building the factory never
   * resolves a repository.
   */
  public LoginGuestStoreLocatorViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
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
  public LoginGuestStoreLocatorViewModel get() {
    // Each call to get() resolves all seven providers again and builds a new view model. The
    // repeated resolution means every dependency's lifetime is set by its own binding, not by this
    // factory. The argument order must match newInstance exactly, because a swapped pair of
    // same-typed providers would still compile.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), geolocationRepositoryProvider.get(), storesRepositoryProvider.get(), placesRepositoryProvider.get(), remoteTextRepositoryProvider.get(), proximityRepositoryProvider.get());
  }

  /**
   * Static entry that wraps the seven providers in a new factory. It does no validation, so a null
   * provider only fails later when get() calls it.
   */
  public static LoginGuestStoreLocatorViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new LoginGuestStoreLocatorViewModel_Factory(userRepositoryProvider, remoteConfigProvider, geolocationRepositoryProvider, storesRepositoryProvider, placesRepositoryProvider, remoteTextRepositoryProvider, proximityRepositoryProvider);
  }

  /**
   * Forwards the seven dependencies unchanged to the LoginGuestStoreLocatorViewModel constructor,
   * in this signature's order.
   */
  public static LoginGuestStoreLocatorViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, GeolocationRepository geolocationRepository,
      StoresRepository storesRepository, PlacesRepository placesRepository,
      RemoteTextRepository remoteTextRepository, ProximityRepository proximityRepository) {
    return new LoginGuestStoreLocatorViewModel(userRepository, remoteConfig, geolocationRepository, storesRepository, placesRepository, remoteTextRepository, proximityRepository);
  }
}
