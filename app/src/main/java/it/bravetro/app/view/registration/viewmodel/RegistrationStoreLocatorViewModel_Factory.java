/*
 * Builds RegistrationStoreLocatorViewModel from eight dependencies: user, geolocation, places,
 * stores, remote text, remote image and proximity repositories plus remote config. The factory
 * keeps one provider per dependency. get resolves them all and hands the results to newInstance,
 * which calls the constructor in the same argument order. create and newInstance are static entry
 * points: the first wraps providers in a new factory, and the second builds directly from resolved
 * values.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.GeolocationRepository;
import it.bravetro.app.model.repository.PlacesRepository;
import it.bravetro.app.model.repository.ProximityRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class RegistrationStoreLocatorViewModel_Factory implements Factory<RegistrationStoreLocatorViewModel> {
  /**
   * Providers are stored unresolved; no dependency is fetched until get runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  /**
   * Every parameter has a distinct type. A reorder between this constructor, create and
   * newInstance therefore fails to compile rather than silently swapping dependencies.
   */
  public RegistrationStoreLocatorViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  @Override
  public RegistrationStoreLocatorViewModel get() {
    // Resolves all eight providers on every call, in the order listed, then constructs a new view
    // model. A provider that throws stops construction before any view model exists.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), geolocationRepositoryProvider.get(), placesRepositoryProvider.get(), storesRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), proximityRepositoryProvider.get());
  }

  public static RegistrationStoreLocatorViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    // Each call returns a new factory bound to these providers; unlike the no-argument factories,
    // there is no cached instance.
    return new RegistrationStoreLocatorViewModel_Factory(userRepositoryProvider, remoteConfigProvider, geolocationRepositoryProvider, placesRepositoryProvider, storesRepositoryProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, proximityRepositoryProvider);
  }

  public static RegistrationStoreLocatorViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, GeolocationRepository geolocationRepository,
      PlacesRepository placesRepository, StoresRepository storesRepository,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      ProximityRepository proximityRepository) {
    // Direct construction from already-resolved dependencies, in the view model constructor's
    // argument order.
    return new RegistrationStoreLocatorViewModel(userRepository, remoteConfig, geolocationRepository, placesRepository, storesRepository, remoteTextRepository, remoteImagesRepository, proximityRepository);
  }
}
