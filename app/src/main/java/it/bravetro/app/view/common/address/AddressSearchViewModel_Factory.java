/*
 * Builds AddressSearchViewModel for Dagger. The constructor stores three providers, and each get()
 * call asks them for values in the fixed order remote text, remote config, places before passing
 * them to newInstance.
 */
package it.bravetro.app.view.common.address;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PlacesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AddressSearchViewModel_Factory implements Factory<AddressSearchViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  public AddressSearchViewModel_Factory(Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public AddressSearchViewModel get() {
    // Providers are resolved at call time rather than at construction, so each get() builds a new
    // view model from whatever the providers return at that moment.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), placesRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with the same parameter order.
   */
  public static AddressSearchViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    return new AddressSearchViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, placesRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers; the argument order matches the view model
   * constructor.
   */
  public static AddressSearchViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, PlacesRepository placesRepository) {
    return new AddressSearchViewModel(remoteTextRepository, remoteConfig, placesRepository);
  }
}
