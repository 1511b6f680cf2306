/*
 * Turns a UserAgentSeed into the user agent String through the module. The seed is resolved on
 * each get(), and the String is produced again every time, with no caching in this class.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.commons.UserAgentSeed;

import javax.inject.Provider;

public final class NetworkModule_ProvideUserAgentFactory implements Factory<String> {
  private final Provider<UserAgentSeed> userAgentSeedProvider;

  public NetworkModule_ProvideUserAgentFactory(Provider<UserAgentSeed> userAgentSeedProvider) {
    this.userAgentSeedProvider = userAgentSeedProvider;
  }

  @Override
  public String get() {
    return provideUserAgent(userAgentSeedProvider.get());
  }

  public static NetworkModule_ProvideUserAgentFactory create(
      Provider<UserAgentSeed> userAgentSeedProvider) {
    return new NetworkModule_ProvideUserAgentFactory(userAgentSeedProvider);
  }

  public static String provideUserAgent(UserAgentSeed userAgentSeed) {
    // A null String from the module is turned into a NullPointerException here, so consumers such
    // as the user agent interceptor never get null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserAgent(userAgentSeed));
  }
}
