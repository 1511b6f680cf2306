/*
 * Builds StoresHandlerHelper objects for dependency injection from three providers: the user,
 * stores and remote-text repositories. create() wraps the providers, get() pulls one value from
 * each, and newInstance() is the single place that calls the helper's constructor.
 */
package it.bravetro.app.view.yourstores;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class StoresHandlerHelper_Factory implements Factory<StoresHandlerHelper> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public StoresHandlerHelper_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public StoresHandlerHelper get() {
    // Java evaluates these arguments left to right, so the user repository is fetched first. If a
    // provider throws, the providers after it are not called and no helper is built. Whether calls
    // share repository objects depends on the providers passed in.
    return newInstance(userRepositoryProvider.get(), storesRepositoryProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static StoresHandlerHelper_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new StoresHandlerHelper_Factory(userRepositoryProvider, storesRepositoryProvider, remoteTextRepositoryProvider);
  }

  /**
   * Static and provider-free, so code that already holds the three repositories can build a helper
   * directly.
   */
  public static StoresHandlerHelper newInstance(UserRepository userRepository,
      StoresRepository storesRepository, RemoteTextRepository remoteTextRepository) {
    return new StoresHandlerHelper(userRepository, storesRepository, remoteTextRepository);
  }
}
