/*
 * Builds AddPhysicalCardDataViewModel objects for Dagger. The constructor stores six providers.
 * get() takes one value from each provider and passes them to newInstance, which hands them
 * straight to the view model constructor. create() is the static entry point that wraps the
 * providers in a factory. Each get() call builds a new view model. Whether the repositories it
 * receives are shared instances depends on the bindings behind the providers.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CardRepository;
import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AddPhysicalCardDataViewModel_Factory implements Factory<AddPhysicalCardDataViewModel> {
  /**
   * The providers are kept as fields and are not resolved here, so no repository is obtained until
   * get() runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  public AddPhysicalCardDataViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  /**
   * Pulls all six dependencies at call time, so every view model gets whatever its providers
   * return at that moment. Their order must match the parameter order of newInstance.
   */
  @Override
  public AddPhysicalCardDataViewModel get() {
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), remoteConfigProvider.get(), privacyRepositoryProvider.get(), cardRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor. It stores the providers without calling them.
   */
  public static AddPhysicalCardDataViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new AddPhysicalCardDataViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, remoteConfigProvider, privacyRepositoryProvider, cardRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the six objects build the view model without providers. The
   * argument order follows the AddPhysicalCardDataViewModel constructor exactly.
   */
  public static AddPhysicalCardDataViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      RemoteConfig remoteConfig, PrivacyRepository privacyRepository,
      CardRepository cardRepository) {
    return new AddPhysicalCardDataViewModel(userRepository, remoteTextRepository, remoteImagesRepository, remoteConfig, privacyRepository, cardRepository);
  }
}
