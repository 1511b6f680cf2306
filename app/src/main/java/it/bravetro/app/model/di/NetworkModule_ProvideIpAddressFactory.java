/*
 * Yields a String from the module's provideIpAddress. The Context is resolved on every get(), and
 * nothing is cached in this class.
 */
package it.bravetro.app.model.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideIpAddressFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideIpAddressFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideIpAddress(contextProvider.get());
  }

  public static NetworkModule_ProvideIpAddressFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideIpAddressFactory(contextProvider);
  }

  public static String provideIpAddress(Context context) {
    // A null from the module fails at once with a NullPointerException instead of reaching the
    // code that asked for the String.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideIpAddress(context));
  }
}
