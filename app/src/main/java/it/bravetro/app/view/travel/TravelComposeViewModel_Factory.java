/*
 * Builds TravelComposeViewModel instances for Dagger from six providers. Each get() call resolves
 * every provider at that moment and hands the values to newInstance, which calls the constructor.
 * Nothing carries over between calls, so each one returns a new view model. None of the six is
 * wrapped lazily, so all of them are fetched before the view model exists.
 */
package it.bravetro.app.view.travel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.travel.trackings.TravelTrackingManager;

import javax.inject.Provider;

public final class TravelComposeViewModel_Factory implements Factory<TravelComposeViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<TravelTrackingManager> travelTrackingManagerProvider;

  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public TravelComposeViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<TravelTrackingManager> travelTrackingManagerProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.travelTrackingManagerProvider = travelTrackingManagerProvider;
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
  }

  /**
   * Providers are called left to right in newInstance's parameter order. If any provider throws,
   * the later ones are not called and no view model is built.
   */
  @Override
  public TravelComposeViewModel get() {
    return newInstance(remoteTextRepositoryProvider.get(), ecommerceRepositoryProvider.get(), savedStateHandleProvider.get(), remoteConfigProvider.get(), travelTrackingManagerProvider.get(), errorPlaceholderHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static TravelComposeViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<TravelTrackingManager> travelTrackingManagerProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    return new TravelComposeViewModel_Factory(remoteTextRepositoryProvider, ecommerceRepositoryProvider, savedStateHandleProvider, remoteConfigProvider, travelTrackingManagerProvider, errorPlaceholderHelperProvider);
  }

  /**
   * Constructs the view model from values already in hand and bypasses every provider, so a caller
   * holding its own SavedStateHandle can pass it straight in.
   */
  public static TravelComposeViewModel newInstance(RemoteTextRepository remoteTextRepository,
      EcommerceRepository ecommerceRepository, SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, TravelTrackingManager travelTrackingManager,
      ErrorPlaceholderHelper errorPlaceholderHelper) {
    return new TravelComposeViewModel(remoteTextRepository, ecommerceRepository, savedStateHandle, remoteConfig, travelTrackingManager, errorPlaceholderHelper);
  }
}
