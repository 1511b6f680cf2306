/*
 * Builds SpecializedDepartmentViewModel objects for Hilt from six providers: the saved-state
 * handle, remote config, the remote-text, stores and leaflet repositories, and the screen's
 * tracking helper. The factory only stores the providers, and no dependency is fetched until get()
 * runs. get() then takes one value from each provider and passes them to newInstance(), the only
 * place that calls the view model's constructor.
 */
package it.bravetro.app.view.yourstores.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.yourstores.trackings.SpecializedDepartmentTrackingHelper;

import javax.inject.Provider;

public final class SpecializedDepartmentViewModel_Factory implements Factory<SpecializedDepartmentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<SpecializedDepartmentTrackingHelper> trackingHelperProvider;

  /**
   * Keeps the providers without calling any of them.
   */
  public SpecializedDepartmentViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<SpecializedDepartmentTrackingHelper> trackingHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public SpecializedDepartmentViewModel get() {
    // Arguments are evaluated left to right, so the saved-state handle is fetched first and the
    // tracking helper last. If any provider throws, the ones after it are not called and no view
    // model is built.
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), storesRepositoryProvider.get(), leafletRepositoryProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Returns a new factory on each call, because it must hold the given providers. There is no
   * shared instance, unlike the dependency-free factories.
   */
  public static SpecializedDepartmentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<SpecializedDepartmentTrackingHelper> trackingHelperProvider) {
    return new SpecializedDepartmentViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, storesRepositoryProvider, leafletRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Takes ready values instead of providers, and get() must pass them in exactly this order.
   */
  public static SpecializedDepartmentViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      StoresRepository storesRepository, LeafletRepository leafletRepository,
      SpecializedDepartmentTrackingHelper trackingHelper) {
    return new SpecializedDepartmentViewModel(savedStateHandle, remoteConfig, remoteTextRepository, storesRepository, leafletRepository, trackingHelper);
  }
}
