/*
 * Builds UpdateUserFavoriteStoreLocatorViewModel instances for Dagger. The constructor, or
 * create(), stores one Provider per dependency. Each get() asks every Provider for a value and
 * hands the eight results to newInstance, which calls the view model's constructor. The factory
 * keeps no other state, so every get() makes a new view model. Whether each dependency is shared
 * or fresh is up to its Provider. newInstance can also be called directly with dependencies
 * already in hand, skipping the Providers.
 */
package it.bravetro.app.view.storelocator.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.GeolocationRepository;
import it.bravetro.app.model.repository.PlacesRepository;
import it.bravetro.app.model.repository.ProximityRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

/**
 * Silences raw-type and unchecked warnings for the whole class and has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserFavoriteStoreLocatorViewModel_Factory implements Factory<UpdateUserFavoriteStoreLocatorViewModel> {
  // This is the first of eight Providers, one for each view model constructor argument. They are
  // read only inside get(), so no dependency is resolved while the factory is being built.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  public UpdateUserFavoriteStoreLocatorViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  // Resolves all eight Providers at call time, in the order newInstance declares its parameters.
  // Every parameter type is different, so a misordered argument fails to compile instead of being
  // misrouted. If any Provider.get() throws, no view model is built.
  @Override
  public UpdateUserFavoriteStoreLocatorViewModel get() {
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), remoteConfigProvider.get(), geolocationRepositoryProvider.get(), storesRepositoryProvider.get(), placesRepositoryProvider.get(), remoteTextRepositoryProvider.get(), proximityRepositoryProvider.get());
  }

  // Static equivalent of the constructor. Each call returns a new factory, unlike the key-module
  // factory, which hands back one shared instance.
  public static UpdateUserFavoriteStoreLocatorViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new UpdateUserFavoriteStoreLocatorViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, remoteConfigProvider, geolocationRepositoryProvider, storesRepositoryProvider, placesRepositoryProvider, remoteTextRepositoryProvider, proximityRepositoryProvider);
  }

  // A plain constructor call with no checks. Any argument, null included, is passed through
  // unchanged to the view model.
  public static UpdateUserFavoriteStoreLocatorViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle, RemoteConfig remoteConfig,
      GeolocationRepository geolocationRepository, StoresRepository storesRepository,
      PlacesRepository placesRepository, RemoteTextRepository remoteTextRepository,
      ProximityRepository proximityRepository) {
    return new UpdateUserFavoriteStoreLocatorViewModel(userRepository, savedStateHandle, remoteConfig, geolocationRepository, storesRepository, placesRepository, remoteTextRepository, proximityRepository);
  }
}
