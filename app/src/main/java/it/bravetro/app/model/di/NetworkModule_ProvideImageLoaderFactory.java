/*
 * Supplies the ImageLoader from a Context and an OkHttpClient. The client is handed to the module
 * as a Lazy, so it is built only if the module's loader code asks for it. Each get() resolves the
 * Context again and delegates to provideImageLoader.
 */
package it.bravetro.app.model.di;

import android.content.Context;

import coil3.ImageLoader;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideImageLoaderFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoader get() {
    // DoubleCheck.lazy caches the first client it obtains, but each get() makes a new wrapper, so
    // that caching covers one loader only.
    return provideImageLoader(contextProvider.get(), DoubleCheck.lazy(okHttpClientProvider));
  }

  public static NetworkModule_ProvideImageLoaderFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideImageLoaderFactory(contextProvider, okHttpClientProvider);
  }

  public static ImageLoader provideImageLoader(Context context, Lazy<OkHttpClient> okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injected code never receives a null loader.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideImageLoader(context, okHttpClient));
  }
}
