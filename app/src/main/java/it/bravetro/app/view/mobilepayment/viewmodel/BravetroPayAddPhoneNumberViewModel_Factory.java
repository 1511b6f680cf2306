/*
 * Supplies BravetroPayAddPhoneNumberViewModel instances. The two providers stored at construction
 * are only read in get, which hands a RemoteTextRepository and a RemoteConfig to newInstance and
 * so to the view model's constructor.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

/**
 * Creates a new BravetroPayAddPhoneNumberViewModel on every get() call. No instance is cached here,
 * so any sharing is up to the caller.
 */
public final class BravetroPayAddPhoneNumberViewModel_Factory implements Factory<BravetroPayAddPhoneNumberViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public BravetroPayAddPhoneNumberViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public BravetroPayAddPhoneNumberViewModel get() {
    // The text repository is passed first and the config second, matching newInstance's
    // parameters.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; nothing is checked or cached.
   */
  public static BravetroPayAddPhoneNumberViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new BravetroPayAddPhoneNumberViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static BravetroPayAddPhoneNumberViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig) {
    return new BravetroPayAddPhoneNumberViewModel(remoteTextRepository, remoteConfig);
  }
}
