/*
 * Hands out the module's JacksonConverterFactory. The factory holds no state, so every create()
 * call returns the same shared instance.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.jackson.JacksonConverterFactory;

public final class NetworkModule_ProvideJacksonConverterFactoryFactory implements Factory<JacksonConverterFactory> {
  @Override
  public JacksonConverterFactory get() {
    return provideJacksonConverterFactory();
  }

  public static NetworkModule_ProvideJacksonConverterFactoryFactory create() {
    // The holder class is initialized on first access, which the JVM does once and thread-safely,
    // so no locking is needed here.
    return InstanceHolder.INSTANCE;
  }

  public static JacksonConverterFactory provideJacksonConverterFactory() {
    // This method caches nothing, so each call asks the module again and rejects a null result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJacksonConverterFactory());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideJacksonConverterFactoryFactory INSTANCE = new NetworkModule_ProvideJacksonConverterFactoryFactory();
  }
}
