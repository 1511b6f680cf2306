/*
 * Produces the IRestApi from a base URL, an OkHttpClient and the Jackson and scalars converter
 * factories. The base URL and both converters are resolved when get() runs. The client is passed
 * as a Lazy, so building it with all its interceptors is put off until the module reads it. Each
 * get() calls the module again and returns whatever it builds, after a null check.
 */
package it.bravetro.app.model.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.remote.IRestApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule_ProvideRestApiFactory implements Factory<IRestApi> {
  /**
   * The URL String is passed to the module unchanged; this class does no check on its format.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<JacksonConverterFactory> jacksonConverterFactoryProvider;

  private final Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

  public NetworkModule_ProvideRestApiFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<JacksonConverterFactory> jacksonConverterFactoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jacksonConverterFactoryProvider = jacksonConverterFactoryProvider;
    this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
  }

  @Override
  public IRestApi get() {
    // Evaluation runs left to right. The base URL is resolved, then the client is only wrapped
    // with no provider call, then the Jackson and scalars converters are resolved. For example, if
    // the Jackson provider throws, the module is never called and no OkHttpClient is ever built.
    return provideRestApi(baseUrlProvider.get(), DoubleCheck.lazy(okHttpClientProvider), jacksonConverterFactoryProvider.get(), scalarsConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRestApiFactory create(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<JacksonConverterFactory> jacksonConverterFactoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider) {
    return new NetworkModule_ProvideRestApiFactory(baseUrlProvider, okHttpClientProvider, jacksonConverterFactoryProvider, scalarsConverterFactoryProvider);
  }

  public static IRestApi provideRestApi(String baseUrl, Lazy<OkHttpClient> okHttpClient,
      JacksonConverterFactory jacksonConverterFactory,
      ScalarsConverterFactory scalarsConverterFactory) {
    // A null IRestApi from the module is rejected with a NullPointerException before it can be
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRestApi(baseUrl, okHttpClient, jacksonConverterFactory, scalarsConverterFactory));
  }
}
