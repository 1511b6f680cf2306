/*
 * Builds LeafletProductDetailViewModel instances from five stored providers. The constructor and
 * create only keep the providers. get resolves each one and passes the values through newInstance
 * to the ViewModel constructor, so each get yields a new ViewModel.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper;

import javax.inject.Provider;

public final class LeafletProductDetailViewModel_Factory implements Factory<LeafletProductDetailViewModel> {
  /**
   * The five provider fields are final and never null-checked, so a null provider fails only on
   * the first get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<LeafletTrackingHelper> trackingHelperProvider;

  public LeafletProductDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public LeafletProductDetailViewModel get() {
    // Providers are queried on every call in parameter order, the saved state handle first and the
    // tracking helper last.
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), leafletRepositoryProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor. Its argument order must match the fields and
   * newInstance.
   */
  public static LeafletProductDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider) {
    return new LeafletProductDetailViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, leafletRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Callable directly with ready values instead of providers. The values are passed unchanged to
   * the ViewModel constructor.
   */
  public static LeafletProductDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      LeafletRepository leafletRepository, LeafletTrackingHelper trackingHelper) {
    return new LeafletProductDetailViewModel(savedStateHandle, remoteConfig, remoteTextRepository, leafletRepository, trackingHelper);
  }
}
