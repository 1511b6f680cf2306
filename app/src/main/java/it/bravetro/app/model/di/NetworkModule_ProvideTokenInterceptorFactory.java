/*
 * Creates the TokenInterceptor by passing the module the SessionRepository instance supplied by
 * the provider. The repository is resolved on every get().
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.remote.interceptor.TokenInterceptor;
import it.bravetro.app.model.repository.SessionRepository;

import javax.inject.Provider;

public final class NetworkModule_ProvideTokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public NetworkModule_ProvideTokenInterceptorFactory(
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TokenInterceptor get() {
    // The repository is resolved first. If its provider throws, the module is not called and no
    // interceptor is made.
    return provideTokenInterceptor(sessionRepositoryProvider.get());
  }

  public static NetworkModule_ProvideTokenInterceptorFactory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new NetworkModule_ProvideTokenInterceptorFactory(sessionRepositoryProvider);
  }

  public static TokenInterceptor provideTokenInterceptor(SessionRepository sessionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns no interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenInterceptor(sessionRepository));
  }
}
