/*
 * Creates UserToBeValidatedViewModel objects for Dagger from six providers: session, user, remote
 * texts, remote images, remote config and access. The constructor keeps the providers. get()
 * resolves each one and passes the values to newInstance, which invokes the view model
 * constructor, and create() builds the factory statically. Arguments are passed by position. Since
 * all six types differ, any reordering fails to compile rather than mixing values.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserToBeValidatedViewModel_Factory implements Factory<UserToBeValidatedViewModel> {
  // Providers, not values, are stored, so dependencies are looked up on each get() call rather
  // than when this factory is built.
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public UserToBeValidatedViewModel_Factory(
      final Provider<SessionRepository> sessionRepositoryProvider,
      final Provider<UserRepository> userRepositoryProvider,
      final Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<AccessRepository> accessRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  // Resolves the six providers in order, session repository first, and returns a new view model on
  // every call; a provider that throws stops construction before the view model exists.
  @Override
  public UserToBeValidatedViewModel get() {
    return newInstance(sessionRepositoryProvider.get(), userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), remoteConfigProvider.get(), accessRepositoryProvider.get());
  }

  // Static form of the constructor; it does no null checks, so a null provider only surfaces when
  // get() calls it.
  public static UserToBeValidatedViewModel_Factory create(
      final Provider<SessionRepository> sessionRepositoryProvider,
      final Provider<UserRepository> userRepositoryProvider,
      final Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<AccessRepository> accessRepositoryProvider) {
    return new UserToBeValidatedViewModel_Factory(sessionRepositoryProvider, userRepositoryProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, remoteConfigProvider, accessRepositoryProvider);
  }

  // Constructs the view model from already-resolved values, with no provider involved.
  public static UserToBeValidatedViewModel newInstance(
      final SessionRepository sessionRepository, final UserRepository userRepository,
      final RemoteTextRepository remoteTextRepository,
      final RemoteImagesRepository remoteImagesRepository, final RemoteConfig remoteConfig,
      final AccessRepository accessRepository) {
    return new UserToBeValidatedViewModel(sessionRepository, userRepository, remoteTextRepository, remoteImagesRepository, remoteConfig, accessRepository);
  }
}
