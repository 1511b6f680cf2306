/*
 * Builds AddPhysicalCardCredentialsViewModel for Dagger from six providers: remote text, user
 * repository, remote images, remote config, card repository and network provider. The constructor
 * and create only store them. Each get asks all six for a value and passes them in that order to
 * newInstance, which calls the view model constructor. Because newInstance is static, code that
 * already holds the six dependencies can build the view model without providers.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.CardRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddPhysicalCardCredentialsViewModel_Factory implements Factory<AddPhysicalCardCredentialsViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  // Despite its name, this field is a Provider of NetworkProvider rather than the NetworkProvider
  // itself; get calls its get to obtain the instance.
  private final Provider<NetworkProvider> networkProvider;

  public AddPhysicalCardCredentialsViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public AddPhysicalCardCredentialsViewModel get() {
    // Each call resolves all six providers anew rather than caching them, so the providers decide
    // whether repositories are shared across view models. The argument order matches newInstance's
    // parameters.
    return newInstance(remoteTextRepositoryProvider.get(), userRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), remoteConfigProvider.get(), cardRepositoryProvider.get(), networkProvider.get());
  }

  public static AddPhysicalCardCredentialsViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    // Each call returns a new factory holding the given providers.
    return new AddPhysicalCardCredentialsViewModel_Factory(remoteTextRepositoryProvider, userRepositoryProvider, remoteImagesRepositoryProvider, remoteConfigProvider, cardRepositoryProvider, networkProvider);
  }

  // This parameter order fixes the order that get must use. Every parameter type is different, so
  // a mismatch is caught at compile time.
  public static AddPhysicalCardCredentialsViewModel newInstance(
      RemoteTextRepository remoteTextRepository, UserRepository userRepository,
      RemoteImagesRepository remoteImagesRepository, RemoteConfig remoteConfig,
      CardRepository cardRepository, NetworkProvider networkProvider) {
    return new AddPhysicalCardCredentialsViewModel(remoteTextRepository, userRepository, remoteImagesRepository, remoteConfig, cardRepository, networkProvider);
  }
}
