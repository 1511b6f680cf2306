/*
 * Produces UserAgentInterceptor objects for Dagger from one String provider. get() resolves the
 * string and passes it through newInstance() into the constructor.
 */
package it.bravetro.app.model.remote.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  /**
   * The user-agent text is resolved only when get() runs, not when this factory is created.
   */
  private final Provider<String> userAgentProvider;

  public UserAgentInterceptor_Factory(Provider<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(userAgentProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<String> userAgentProvider) {
    return new UserAgentInterceptor_Factory(userAgentProvider);
  }

  public static UserAgentInterceptor newInstance(String userAgent) {
    return new UserAgentInterceptor(userAgent);
  }
}
