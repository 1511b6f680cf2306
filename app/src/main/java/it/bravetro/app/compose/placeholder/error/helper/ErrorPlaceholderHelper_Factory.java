/*
 * Supplies ErrorPlaceholderHelper instances to Dagger's graph. get pulls a RemoteTextRepository
 * from the injected provider and passes it to newInstance. create and newInstance let callers
 * build the factory or the helper directly.
 */
package it.bravetro.app.compose.placeholder.error.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;

import javax.inject.Provider;

public final class ErrorPlaceholderHelper_Factory implements Factory<ErrorPlaceholderHelper> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public ErrorPlaceholderHelper_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public ErrorPlaceholderHelper get() {
    // Nothing is cached here, so each call asks the provider again and returns a new helper.
    return newInstance(remoteTextRepositoryProvider.get());
  }

  public static ErrorPlaceholderHelper_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new ErrorPlaceholderHelper_Factory(remoteTextRepositoryProvider);
  }

  public static ErrorPlaceholderHelper newInstance(RemoteTextRepository remoteTextRepository) {
    return new ErrorPlaceholderHelper(remoteTextRepository);
  }
}
