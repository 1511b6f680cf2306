/*
 * Supplies BravetroPaySecureYourDeviceViewModel instances from seven providers kept unchanged
 * since construction. Each get call resolves all seven, the SavedStateHandle first and the
 * NetworkProvider last, and passes them to newInstance, which calls the constructor in that same
 * order. create mirrors the constructor, and newInstance serves callers that already hold the
 * values.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.MobilePaymentRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

/**
 * Builds a BravetroPaySecureYourDeviceViewModel. Besides six services it takes a SavedStateHandle,
 * drawn from its own provider on every get() like the rest.
 */
public final class BravetroPaySecureYourDeviceViewModel_Factory implements Factory<BravetroPaySecureYourDeviceViewModel> {
  /**
   * Yields the SavedStateHandle passed as the view model's first constructor argument, ahead of
   * the six services.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider;

  /**
   * Yields the MobilePaymentProvider passed sixth, after the payment repository.
   */
  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  /**
   * Yields the NetworkProvider passed as the last constructor argument.
   */
  private final Provider<NetworkProvider> networkProvider;

  public BravetroPaySecureYourDeviceViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<NetworkProvider> networkProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.mobilePaymentRepositoryProvider = mobilePaymentRepositoryProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public BravetroPaySecureYourDeviceViewModel get() {
    // Resolves the seven providers left to right in parameter order. If one read throws, the later
    // ones are not read and no view model is created.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), mobilePaymentRepositoryProvider.get(), mobilePaymentProvider.get(), networkProvider.get());
  }

  /**
   * Same as the public constructor with the seven providers in the same order; nothing is resolved
   * here.
   */
  public static BravetroPaySecureYourDeviceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<NetworkProvider> networkProvider) {
    return new BravetroPaySecureYourDeviceViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, mobilePaymentRepositoryProvider, mobilePaymentProvider, networkProvider);
  }

  /**
   * Every parameter has a different type, so passing them in the wrong order fails to compile
   * instead of swapping values.
   */
  public static BravetroPaySecureYourDeviceViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository,
      MobilePaymentRepository mobilePaymentRepository,
      MobilePaymentProvider mobilePaymentProvider, NetworkProvider networkProvider) {
    return new BravetroPaySecureYourDeviceViewModel(savedStateHandle, userRepository, remoteConfig, remoteTextRepository, mobilePaymentRepository, mobilePaymentProvider, networkProvider);
  }
}
