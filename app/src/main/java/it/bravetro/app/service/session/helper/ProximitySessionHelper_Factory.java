/*
 * Builds ProximitySessionHelper objects for Dagger from six providers: session, geolocation,
 * stores and proximity repositories, RemoteConfig, and a device id string. The providers are fixed
 * when the factory is made through create or the constructor. Each get pulls one value from every
 * provider and hands them to newInstance, which calls the helper's constructor, so every call
 * yields a new helper. Whether two helpers share a repository depends on how each provider is
 * scoped, not on this class.
 */
package it.bravetro.app.service.session.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.GeolocationRepository;
import it.bravetro.app.model.repository.ProximityRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class ProximitySessionHelper_Factory implements Factory<ProximitySessionHelper> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<StoresRepository> storeRepositoryProvider;

  /**
   * The device id arrives as a plain String, so its value is whatever the bound provider yields;
   * this factory neither checks nor transforms it.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  public ProximitySessionHelper_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<StoresRepository> storeRepositoryProvider, Provider<String> deviceIdProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  @Override
  public ProximitySessionHelper get() {
    // Resolves the six providers left to right in the helper's constructor order; if one throws,
    // the later providers are not queried and no helper is built.
    return newInstance(sessionRepositoryProvider.get(), remoteConfigProvider.get(), geolocationRepositoryProvider.get(), storeRepositoryProvider.get(), deviceIdProvider.get(), proximityRepositoryProvider.get());
  }

  /**
   * Allocates a new factory on every call, since each factory carries its own set of providers.
   */
  public static ProximitySessionHelper_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<StoresRepository> storeRepositoryProvider, Provider<String> deviceIdProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new ProximitySessionHelper_Factory(sessionRepositoryProvider, remoteConfigProvider, geolocationRepositoryProvider, storeRepositoryProvider, deviceIdProvider, proximityRepositoryProvider);
  }

  /**
   * Builds the helper straight from already resolved dependencies, skipping providers; get
   * delegates here so both routes construct it the same way.
   */
  public static ProximitySessionHelper newInstance(SessionRepository sessionRepository,
      RemoteConfig remoteConfig, GeolocationRepository geolocationRepository,
      StoresRepository storeRepository, String deviceId,
      ProximityRepository proximityRepository) {
    return new ProximitySessionHelper(sessionRepository, remoteConfig, geolocationRepository, storeRepository, deviceId, proximityRepository);
  }
}
