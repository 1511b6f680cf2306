/*
 * Builds SchoolBooksViewModel instances for Dagger. The factory keeps one Provider for each of the
 * five dependencies, and each get() asks every provider for a value and hands the results, in a
 * fixed order, to newInstance, which calls the view model's constructor. create is the static way
 * to build the factory from its providers. newInstance lets a caller that already holds the
 * dependencies skip the providers.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SchoolBooksRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.menu.tracking.SchoolBooksTrackingHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SchoolBooksViewModel_Factory implements Factory<SchoolBooksViewModel> {
  // Providers are stored instead of resolved objects, so nothing is looked up until get() runs;
  // whether each lookup returns a new or a shared object depends on how that binding is scoped.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SchoolBooksRepository> repositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<SchoolBooksTrackingHelper> trackingHelperProvider;

  public SchoolBooksViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SchoolBooksRepository> repositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SchoolBooksTrackingHelper> trackingHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public SchoolBooksViewModel get() {
    // Each call builds a new view model, and nothing here caches it; the providers are read in the
    // same order as newInstance's parameters.
    return newInstance(userRepositoryProvider.get(), repositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), trackingHelperProvider.get());
  }

  public static SchoolBooksViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchoolBooksRepository> repositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SchoolBooksTrackingHelper> trackingHelperProvider) {
    // Only forwards the five providers unchanged to the constructor; no provider is called at this
    // point.
    return new SchoolBooksViewModel_Factory(userRepositoryProvider, repositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, trackingHelperProvider);
  }

  public static SchoolBooksViewModel newInstance(UserRepository userRepository,
      SchoolBooksRepository repository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, SchoolBooksTrackingHelper trackingHelper) {
    // The arguments go straight to the constructor in the order that get() reads the providers.
    return new SchoolBooksViewModel(userRepository, repository, remoteConfig, remoteTextRepository, trackingHelper);
  }
}
