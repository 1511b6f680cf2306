/*
 * Produces DTDTokenInterceptor objects for Dagger from a single DigitalTicketingTokenRepository
 * provider. get() resolves the repository and passes it to newInstance(), which calls the
 * interceptor constructor.
 */
package it.bravetro.app.model.remote.interceptor;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalTicketingTokenRepository;

import javax.inject.Provider;

public final class DTDTokenInterceptor_Factory implements Factory<DTDTokenInterceptor> {
  private final Provider<DigitalTicketingTokenRepository> digitalTicketingTokenRepositoryProvider;

  public DTDTokenInterceptor_Factory(
      Provider<DigitalTicketingTokenRepository> digitalTicketingTokenRepositoryProvider) {
    this.digitalTicketingTokenRepositoryProvider = digitalTicketingTokenRepositoryProvider;
  }

  @Override
  public DTDTokenInterceptor get() {
    // The repository provider is queried once per call, and its result goes to a newly built
    // interceptor.
    return newInstance(digitalTicketingTokenRepositoryProvider.get());
  }

  public static DTDTokenInterceptor_Factory create(
      Provider<DigitalTicketingTokenRepository> digitalTicketingTokenRepositoryProvider) {
    return new DTDTokenInterceptor_Factory(digitalTicketingTokenRepositoryProvider);
  }

  /**
   * Builds the interceptor directly from a repository the caller already holds, without going
   * through the provider.
   */
  public static DTDTokenInterceptor newInstance(
      DigitalTicketingTokenRepository digitalTicketingTokenRepository) {
    return new DTDTokenInterceptor(digitalTicketingTokenRepository);
  }
}
