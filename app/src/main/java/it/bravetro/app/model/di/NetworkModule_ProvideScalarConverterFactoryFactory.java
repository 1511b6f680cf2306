/*
 * Exposes the module's ScalarsConverterFactory through a stateless factory. Every create() call
 * returns the same holder-held instance.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule_ProvideScalarConverterFactoryFactory implements Factory<ScalarsConverterFactory> {
  @Override
  public ScalarsConverterFactory get() {
    return provideScalarConverterFactory();
  }

  public static NetworkModule_ProvideScalarConverterFactoryFactory create() {
    // The nested holder is initialized on its first use, once and thread-safely, by the JVM's
    // class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static ScalarsConverterFactory provideScalarConverterFactory() {
    // Nothing is cached in this method. Each call asks the module for the converter again and
    // rejects a null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideScalarConverterFactory());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideScalarConverterFactoryFactory INSTANCE = new NetworkModule_ProvideScalarConverterFactoryFactory();
  }
}
