/*
 * Produces TokenInterceptor objects for Dagger. get() resolves the stored SessionRepository
 * provider and hands the result to newInstance(), which calls the TokenInterceptor constructor.
 */
package it.bravetro.app.model.remote.interceptor;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.SessionRepository;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TokenInterceptor_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TokenInterceptor get() {
    // Each call queries the session repository provider again and returns a newly constructed
    // interceptor.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static TokenInterceptor_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TokenInterceptor_Factory(sessionRepositoryProvider);
  }

  public static TokenInterceptor newInstance(SessionRepository sessionRepository) {
    return new TokenInterceptor(sessionRepository);
  }
}
