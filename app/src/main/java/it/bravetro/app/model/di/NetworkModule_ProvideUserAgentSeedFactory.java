/*
 * Supplies the UserAgentSeed from the module with no inputs, through one shared stateless factory
 * instance.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.commons.UserAgentSeed;

public final class NetworkModule_ProvideUserAgentSeedFactory implements Factory<UserAgentSeed> {
  @Override
  public UserAgentSeed get() {
    return provideUserAgentSeed();
  }

  public static NetworkModule_ProvideUserAgentSeedFactory create() {
    // The holder idiom gives one instance, created lazily and thread-safely on the first create()
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static UserAgentSeed provideUserAgentSeed() {
    // Each call asks the module for a seed again and rejects a null result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserAgentSeed());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideUserAgentSeedFactory INSTANCE = new NetworkModule_ProvideUserAgentSeedFactory();
  }
}
