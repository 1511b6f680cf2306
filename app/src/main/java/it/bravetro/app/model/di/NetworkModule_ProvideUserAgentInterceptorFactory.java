/*
 * Wraps a user agent String, resolved on every get(), in a UserAgentInterceptor built by the
 * module.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.remote.interceptor.UserAgentInterceptor;

import javax.inject.Provider;

public final class NetworkModule_ProvideUserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  /**
   * The type alone does not set this String apart from other String bindings, such as the one for
   * the IP address.
   */
  private final Provider<String> userAgentProvider;

  public NetworkModule_ProvideUserAgentInterceptorFactory(
      Provider<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return provideUserAgentInterceptor(userAgentProvider.get());
  }

  public static NetworkModule_ProvideUserAgentInterceptorFactory create(
      Provider<String> userAgentProvider) {
    return new NetworkModule_ProvideUserAgentInterceptorFactory(userAgentProvider);
  }

  public static UserAgentInterceptor provideUserAgentInterceptor(String userAgent) {
    // The String is handed over as is. A null interceptor from the module fails here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserAgentInterceptor(userAgent));
  }
}
