/*
 * Builds DigitalStampThankYouPageViewModel from five providers: remote text, remote config,
 * digital stamp data, saved state and tracking. Construction only stores the providers. get()
 * resolves each of them and passes the values to newInstance, which calls the ViewModel
 * constructor. create() builds the factory from providers, and newInstance accepts dependencies
 * directly.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper;

import javax.inject.Provider;

public final class DigitalStampThankYouPageViewModel_Factory implements Factory<DigitalStampThankYouPageViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  /**
   * Saved state comes fourth here, after the stamp repository. That differs from the reward detail
   * factory, where it comes first, so follow this constructor when editing.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DigitalStampsTrackingHelper> trackingHelperProvider;

  public DigitalStampThankYouPageViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public DigitalStampThankYouPageViewModel get() {
    // Provider calls run left to right in constructor order. A failure in any provider stops
    // construction before the ViewModel is created.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), digitalStampRepositoryProvider.get(), savedStateHandleProvider.get(), trackingHelperProvider.get());
  }

  public static DigitalStampThankYouPageViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider) {
    return new DigitalStampThankYouPageViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, digitalStampRepositoryProvider, savedStateHandleProvider, trackingHelperProvider);
  }

  public static DigitalStampThankYouPageViewModel newInstance(
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      DigitalStampRepository digitalStampRepository, SavedStateHandle savedStateHandle,
      DigitalStampsTrackingHelper trackingHelper) {
    // The parameter list must mirror the DigitalStampThankYouPageViewModel constructor exactly,
    // because get() depends on this order.
    return new DigitalStampThankYouPageViewModel(remoteTextRepository, remoteConfig, digitalStampRepository, savedStateHandle, trackingHelper);
  }
}
