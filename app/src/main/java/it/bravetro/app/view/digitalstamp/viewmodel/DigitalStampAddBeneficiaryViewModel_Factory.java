/*
 * Supplies DigitalStampAddBeneficiaryViewModel instances for dependency injection from eight
 * Providers: saved state, remote texts, remote config, the digital stamp repository, a
 * DigitalStampsTrackingHelper, the user repository and two strings for IP address and user agent.
 * create() stores the providers, get() resolves each of them on every call and newInstance()
 * forwards the values to the view model constructor in the declared order.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper;

import javax.inject.Provider;

public final class DigitalStampAddBeneficiaryViewModel_Factory implements Factory<DigitalStampAddBeneficiaryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<DigitalStampsTrackingHelper> trackingHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Both this and userAgentProvider are plain Provider<String>, so the type system cannot tell
   * them apart; only their position in the constructor and in create() keeps the IP address and
   * the user agent from being swapped.
   */
  private final Provider<String> ipAddressProvider;

  private final Provider<String> userAgentProvider;

  public DigitalStampAddBeneficiaryViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<String> ipAddressProvider,
      Provider<String> userAgentProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ipAddressProvider = ipAddressProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public DigitalStampAddBeneficiaryViewModel get() {
    // Calls all eight providers in parameter order; a provider that throws stops construction and
    // no view model is returned. Swapping ipAddressProvider.get() and userAgentProvider.get() here
    // would still compile, and an IP string would then land in the userAgent parameter.
    return newInstance(savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), digitalStampRepositoryProvider.get(), trackingHelperProvider.get(), userRepositoryProvider.get(), ipAddressProvider.get(), userAgentProvider.get());
  }

  public static DigitalStampAddBeneficiaryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<String> ipAddressProvider,
      Provider<String> userAgentProvider) {
    return new DigitalStampAddBeneficiaryViewModel_Factory(savedStateHandleProvider, remoteTextRepositoryProvider, remoteConfigProvider, digitalStampRepositoryProvider, trackingHelperProvider, userRepositoryProvider, ipAddressProvider, userAgentProvider);
  }

  /**
   * Lets callers that already hold the eight values build the view model directly; the two
   * trailing String parameters must stay in ip-address, user-agent order.
   */
  public static DigitalStampAddBeneficiaryViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      DigitalStampRepository digitalStampRepository,
      DigitalStampsTrackingHelper trackingHelper, UserRepository userRepository, String ipAddress,
      String userAgent) {
    return new DigitalStampAddBeneficiaryViewModel(savedStateHandle, remoteTextRepository, remoteConfig, digitalStampRepository, trackingHelper, userRepository, ipAddress, userAgent);
  }
}
