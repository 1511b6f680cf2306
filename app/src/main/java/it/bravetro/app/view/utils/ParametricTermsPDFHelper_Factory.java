/*
 * Builds ParametricTermsPDFHelper objects for Dagger from two providers, one for UserRepository
 * and one for RemoteTextRepository. get reads a value from each provider at call time and passes
 * both to newInstance, so each call yields a new helper. Whether the repositories themselves are
 * shared depends on how those providers are scoped.
 */
package it.bravetro.app.view.utils;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class ParametricTermsPDFHelper_Factory implements Factory<ParametricTermsPDFHelper> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public ParametricTermsPDFHelper_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public ParametricTermsPDFHelper get() {
    // The user repository is read before the remote text one, in the order the constructor
    // expects.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static ParametricTermsPDFHelper_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new ParametricTermsPDFHelper_Factory(userRepositoryProvider, remoteTextRepositoryProvider);
  }

  public static ParametricTermsPDFHelper newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository) {
    return new ParametricTermsPDFHelper(userRepository, remoteTextRepository);
  }
}
