/*
 * Builds BravetroDaysViewModel instances for Dagger from eight dependencies, among them several
 * repositories, the remote config, the data store and a BravetroDaysTrackingHelper. The
 * constructor stores one provider per dependency, and get() resolves all of them and hands them to
 * newInstance, which calls the view model constructor with them in the same order. create() is a
 * static wrapper around the constructor, and newInstance can be used on its own when the values
 * already exist.
 */
package it.bravetro.app.view.conaddays.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.model.repository.BravetroDaysRepository;
import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.conaddays.BravetroDaysTrackingHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BravetroDaysViewModel_Factory implements Factory<BravetroDaysViewModel> {
  // There is one provider per view model constructor argument, declared in the same order in which
  // get() resolves them and newInstance passes them on.
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  private final Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  private final Provider<BravetroDaysTrackingHelper> trackingHelperProvider;

  // Only stores the providers and calls none of them, so no dependency is resolved until get()
  // runs.
  public BravetroDaysViewModel_Factory(Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider,
      Provider<BravetroDaysTrackingHelper> trackingHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.bravetroDaysRepositoryProvider = bravetroDaysRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public BravetroDaysViewModel get() {
    // Each call resolves every provider anew, left to right in argument order, and builds a new
    // view model; if any provider throws, no view model is created.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), couponingRepositoryProvider.get(), bravetroDaysRepositoryProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get(), trackingHelperProvider.get());
  }

  // The arguments follow the constructor and newInstance order. Because every provider has a
  // distinct generic type, passing them in a wrong order fails to compile rather than wiring the
  // wrong dependency.
  public static BravetroDaysViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider,
      Provider<BravetroDaysTrackingHelper> trackingHelperProvider) {
    return new BravetroDaysViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, couponingRepositoryProvider, bravetroDaysRepositoryProvider, userRepositoryProvider, dataStoreProvider, trackingHelperProvider);
  }

  // Takes values that are already resolved, so code that holds the eight dependencies can build
  // the view model without going through providers.
  public static BravetroDaysViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, RemoteImagesRepository remoteImagesRepository,
      CouponingRepository couponingRepository, BravetroDaysRepository bravetroDaysRepository,
      UserRepository userRepository, BravetroDataStore dataStore,
      BravetroDaysTrackingHelper trackingHelper) {
    return new BravetroDaysViewModel(remoteTextRepository, remoteConfig, remoteImagesRepository, couponingRepository, bravetroDaysRepository, userRepository, dataStore, trackingHelper);
  }
}
