/*
 * Assembles GeolocationRepository objects from the Google Play services fused location client and
 * two location request objects, one for a current fix and one for the last known location. The
 * three providers are stored as given and read only when get is called.
 */
package it.bravetro.app.model.repository;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationRepository_Factory implements Factory<GeolocationRepository> {
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<CurrentLocationRequest> currentLocationRequestProvider;

  private final Provider<LastLocationRequest> lastLocationRequestProvider;

  public GeolocationRepository_Factory(
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<CurrentLocationRequest> currentLocationRequestProvider,
      Provider<LastLocationRequest> lastLocationRequestProvider) {
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.currentLocationRequestProvider = currentLocationRequestProvider;
    this.lastLocationRequestProvider = lastLocationRequestProvider;
  }

  @Override
  public GeolocationRepository get() {
    // Fetches the FusedLocationProviderClient, the CurrentLocationRequest and the
    // LastLocationRequest from their providers in that order and builds a new repository around
    // them. The request objects are passed as supplied, so their settings are whatever the
    // providers configured.
    return newInstance(fusedLocationClientProvider.get(), currentLocationRequestProvider.get(), lastLocationRequestProvider.get());
  }

  public static GeolocationRepository_Factory create(
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<CurrentLocationRequest> currentLocationRequestProvider,
      Provider<LastLocationRequest> lastLocationRequestProvider) {
    return new GeolocationRepository_Factory(fusedLocationClientProvider, currentLocationRequestProvider, lastLocationRequestProvider);
  }

  /**
   * Direct constructor call for callers that already hold the client and both requests.
   */
  public static GeolocationRepository newInstance(FusedLocationProviderClient fusedLocationClient,
      CurrentLocationRequest currentLocationRequest, LastLocationRequest lastLocationRequest) {
    return new GeolocationRepository(fusedLocationClient, currentLocationRequest, lastLocationRequest);
  }
}
