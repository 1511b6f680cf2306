/*
 * Builds StoreLocatorViewModel from twelve providers. The constructor and create only store the
 * providers; get resolves them on each call and passes them in a fixed order to newInstance, which
 * calls the view model constructor. Nine dependencies are fetched eagerly. SchoolBooksRepository,
 * CoripetRepository and MobilePaymentRepository are wrapped in DoubleCheck.lazy, so they are
 * created only when the view model first asks for them.
 */
package it.bravetro.app.view.storelocator;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import it.bravetro.app.model.repository.CacheRepository;
import it.bravetro.app.model.repository.CoripetRepository;
import it.bravetro.app.model.repository.GeolocationRepository;
import it.bravetro.app.model.repository.MobilePaymentRepository;
import it.bravetro.app.model.repository.PlacesRepository;
import it.bravetro.app.model.repository.ProximityRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SchoolBooksRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper;

import javax.inject.Provider;

public final class StoreLocatorViewModel_Factory implements Factory<StoreLocatorViewModel> {
  /**
   * Providers are held instead of their values, so each get call obtains instances as their
   * bindings decide, whether fresh or scoped.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<SchoolBooksRepository> schoolBooksRepositoryProvider;

  private final Provider<CoripetRepository> coripetRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<StoresRepository> storeRepositoryProvider;

  private final Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider;

  private final Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs.
   */
  public StoreLocatorViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<SchoolBooksRepository> schoolBooksRepositoryProvider,
      Provider<CoripetRepository> coripetRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<CacheRepository> cacheRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storeRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.schoolBooksRepositoryProvider = schoolBooksRepositoryProvider;
    this.coripetRepositoryProvider = coripetRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.inAppRatingUnderpageHelperProvider = inAppRatingUnderpageHelperProvider;
    this.mobilePaymentRepositoryProvider = mobilePaymentRepositoryProvider;
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  /**
   * Every call returns a new StoreLocatorViewModel with its own Lazy wrappers; keeping one
   * instance alive across calls is left to the caller.
   */
  @Override
  public StoreLocatorViewModel get() {
    // The nine plain providers are resolved right here, before the constructor runs. Each
    // DoubleCheck.lazy wrapper calls its provider at most once, on its first get, and then returns
    // the cached value. For example, if the view model never reads its mobile payment repository,
    // mobilePaymentRepositoryProvider.get is never called. The argument order must match
    // newInstance's parameters exactly.
    return newInstance(userRepositoryProvider.get(), geolocationRepositoryProvider.get(), placesRepositoryProvider.get(), DoubleCheck.lazy(schoolBooksRepositoryProvider), DoubleCheck.lazy(coripetRepositoryProvider), remoteConfigProvider.get(), cacheRepositoryProvider.get(), remoteTextRepositoryProvider.get(), storeRepositoryProvider.get(), inAppRatingUnderpageHelperProvider.get(), DoubleCheck.lazy(mobilePaymentRepositoryProvider), proximityRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; callers wiring the factory must pass providers in this
   * parameter order.
   */
  public static StoreLocatorViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<SchoolBooksRepository> schoolBooksRepositoryProvider,
      Provider<CoripetRepository> coripetRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<CacheRepository> cacheRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storeRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new StoreLocatorViewModel_Factory(userRepositoryProvider, geolocationRepositoryProvider, placesRepositoryProvider, schoolBooksRepositoryProvider, coripetRepositoryProvider, remoteConfigProvider, cacheRepositoryProvider, remoteTextRepositoryProvider, storeRepositoryProvider, inAppRatingUnderpageHelperProvider, mobilePaymentRepositoryProvider, proximityRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved values and Lazy wrappers, with no logic beyond
   * the constructor call. get routes through it, so construction lives in one place.
   */
  public static StoreLocatorViewModel newInstance(UserRepository userRepository,
      GeolocationRepository geolocationRepository, PlacesRepository placesRepository,
      Lazy<SchoolBooksRepository> schoolBooksRepository,
      Lazy<CoripetRepository> coripetRepository, RemoteConfig remoteConfig,
      CacheRepository cacheRepository, RemoteTextRepository remoteTextRepository,
      StoresRepository storeRepository, InAppRatingUnderpageHelper inAppRatingUnderpageHelper,
      Lazy<MobilePaymentRepository> mobilePaymentRepository,
      ProximityRepository proximityRepository) {
    return new StoreLocatorViewModel(userRepository, geolocationRepository, placesRepository, schoolBooksRepository, coripetRepository, remoteConfig, cacheRepository, remoteTextRepository, storeRepository, inAppRatingUnderpageHelper, mobilePaymentRepository, proximityRepository);
  }
}
