/*
 * Builds AddCardStartViewModel for Dagger from four providers: user repository, remote text,
 * remote images and remote config. The constructor and create only store the providers. Each get
 * asks every provider for a value and hands the four, in that fixed order, to newInstance, which
 * calls the view model constructor. newInstance is static, so it can also be used directly when
 * the dependencies are already at hand.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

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
public final class AddCardStartViewModel_Factory implements Factory<AddCardStartViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AddCardStartViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AddCardStartViewModel get() {
    // Providers are resolved on each call rather than cached, so the providers decide whether two
    // view models share a repository. The argument order must match newInstance, with the user
    // repository first and remote config last.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static AddCardStartViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Each call returns a new factory holding the given providers.
    return new AddCardStartViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, remoteConfigProvider);
  }

  public static AddCardStartViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      RemoteConfig remoteConfig) {
    return new AddCardStartViewModel(userRepository, remoteTextRepository, remoteImagesRepository, remoteConfig);
  }
}
