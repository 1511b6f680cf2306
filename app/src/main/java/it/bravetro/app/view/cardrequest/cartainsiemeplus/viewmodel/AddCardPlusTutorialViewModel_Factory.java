/*
 * Builds AddCardPlusTutorialViewModel from RemoteConfig and RemoteTextRepository. The providers
 * are stored by the constructor or by create, and get resolves both and passes them to
 * newInstance, which calls the view model constructor.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AddCardPlusTutorialViewModel_Factory implements Factory<AddCardPlusTutorialViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public AddCardPlusTutorialViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public AddCardPlusTutorialViewModel get() {
    // RemoteConfig is resolved before RemoteTextRepository, matching the constructor. Each call
    // creates a new view model, and callers that already have both dependencies can call
    // newInstance directly.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static AddCardPlusTutorialViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new AddCardPlusTutorialViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  public static AddCardPlusTutorialViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new AddCardPlusTutorialViewModel(remoteConfig, remoteTextRepository);
  }
}
