/*
 * Builds AddCardPlusEndViewModel objects. The constructor stores a remote config provider and a
 * remote text repository provider. Each get call reads both providers and passes the values to
 * newInstance, so every call returns a new view model.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AddCardPlusEndViewModel_Factory implements Factory<AddCardPlusEndViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public AddCardPlusEndViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public AddCardPlusEndViewModel get() {
    // The arguments are read in declaration order, remote config first, and must match the
    // newInstance parameters.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static AddCardPlusEndViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new AddCardPlusEndViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, without using
   * providers.
   */
  public static AddCardPlusEndViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new AddCardPlusEndViewModel(remoteConfig, remoteTextRepository);
  }
}
