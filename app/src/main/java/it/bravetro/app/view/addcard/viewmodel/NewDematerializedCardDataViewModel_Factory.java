/*
 * Builds NewDematerializedCardDataViewModel objects for Dagger. Seven providers are stored at
 * construction, including a NetworkProvider that the physical-card factory does not take. get()
 * resolves each provider and passes the results to newInstance, which calls the view model
 * constructor. create() is the static way to build the factory. Every get() call returns a new
 * view model.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.CardRepository;
import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class NewDematerializedCardDataViewModel_Factory implements Factory<NewDematerializedCardDataViewModel> {
  /**
   * No provider is called while the factory is being built. Resolution waits until get().
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  /**
   * This dependency exists only in this factory. It is passed last, after the CardRepository
   * provider.
   */
  private final Provider<NetworkProvider> networkProvider;

  public NewDematerializedCardDataViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Resolves all seven providers for each call, in constructor order. Here RemoteConfig comes
   * before RemoteImagesRepository, which is the reverse of the physical-card factory.
   */
  @Override
  public NewDematerializedCardDataViewModel get() {
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), privacyRepositoryProvider.get(), cardRepositoryProvider.get(), networkProvider.get());
  }

  /**
   * Wraps the seven providers in a new factory without calling any of them.
   */
  public static NewDematerializedCardDataViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    return new NewDematerializedCardDataViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, privacyRepositoryProvider, cardRepositoryProvider, networkProvider);
  }

  /**
   * Builds the view model directly from already-resolved objects. The positional order must mirror
   * the NewDematerializedCardDataViewModel constructor.
   */
  public static NewDematerializedCardDataViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository, PrivacyRepository privacyRepository,
      CardRepository cardRepository, NetworkProvider networkProvider) {
    return new NewDematerializedCardDataViewModel(userRepository, remoteTextRepository, remoteConfig, remoteImagesRepository, privacyRepository, cardRepository, networkProvider);
  }
}
