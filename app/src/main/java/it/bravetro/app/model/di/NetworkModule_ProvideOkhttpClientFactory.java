/*
 * Assembles the OkHttpClient from a timeout in milliseconds, five interceptors, a logging
 * interceptor, a certificate pinner and a Context, passed to the module in one fixed order. The
 * timeout, the five interceptors and the Context are resolved eagerly on each get(). The logging
 * interceptor and the pinner arrive as Lazy wrappers, so their providers run only if the module
 * calls get() on them. The REST API and image loader factories take an OkHttpClient provider and
 * wrap it as Lazy, which puts off all of this work until a client is actually read.
 */
package it.bravetro.app.model.di;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.remote.interceptor.DTDTokenInterceptor;
import it.bravetro.app.model.remote.interceptor.HeaderInterceptor;
import it.bravetro.app.model.remote.interceptor.OfflineForcedInterceptor;
import it.bravetro.app.model.remote.interceptor.TokenInterceptor;
import it.bravetro.app.model.remote.interceptor.UserAgentInterceptor;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The Long is unboxed to a primitive long when passed to provideOkhttpClient, so a provider
   * returning null would throw a NullPointerException there.
   */
  private final Provider<Long> connectionTimeoutMillisProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<DTDTokenInterceptor> dTDTokenInterceptorProvider;

  private final Provider<OfflineForcedInterceptor> offlineForcedInterceptorProvider;

  /**
   * Wrapped in a Lazy in get(), so the logging interceptor is never built when the module does not
   * ask for it.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Also wrapped in a Lazy, so the pinner is built only if the module reads it.
   */
  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor only stores the nine providers. None of them is called until get() runs.
   */
  public NetworkModule_ProvideOkhttpClientFactory(
      Provider<Long> connectionTimeoutMillisProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<DTDTokenInterceptor> dTDTokenInterceptorProvider,
      Provider<OfflineForcedInterceptor> offlineForcedInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider, Provider<Context> contextProvider) {
    this.connectionTimeoutMillisProvider = connectionTimeoutMillisProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.dTDTokenInterceptorProvider = dTDTokenInterceptorProvider;
    this.offlineForcedInterceptorProvider = offlineForcedInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the timeout, header, user agent, token, DTD token
    // and offline interceptors are built in that order, then the Context. If any of these throws,
    // the module is not reached. The two Lazy wrappers are fresh on each call, so a logging
    // interceptor or pinner built for one client is not reused for the next.
    return provideOkhttpClient(connectionTimeoutMillisProvider.get(), headerInterceptorProvider.get(), userAgentInterceptorProvider.get(), tokenInterceptorProvider.get(), dTDTokenInterceptorProvider.get(), offlineForcedInterceptorProvider.get(), DoubleCheck.lazy(httpLoggingInterceptorProvider), DoubleCheck.lazy(certificatePinnerProvider), contextProvider.get());
  }

  public static NetworkModule_ProvideOkhttpClientFactory create(
      Provider<Long> connectionTimeoutMillisProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<DTDTokenInterceptor> dTDTokenInterceptorProvider,
      Provider<OfflineForcedInterceptor> offlineForcedInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider, Provider<Context> contextProvider) {
    // create only forwards the same nine providers, in the same order, to the constructor.
    return new NetworkModule_ProvideOkhttpClientFactory(connectionTimeoutMillisProvider, headerInterceptorProvider, userAgentInterceptorProvider, tokenInterceptorProvider, dTDTokenInterceptorProvider, offlineForcedInterceptorProvider, httpLoggingInterceptorProvider, certificatePinnerProvider, contextProvider);
  }

  public static OkHttpClient provideOkhttpClient(long connectionTimeoutMillis,
      HeaderInterceptor headerInterceptor, UserAgentInterceptor userAgentInterceptor,
      TokenInterceptor tokenInterceptor, DTDTokenInterceptor dTDTokenInterceptor,
      OfflineForcedInterceptor offlineForcedInterceptor,
      Lazy<HttpLoggingInterceptor> httpLoggingInterceptor,
      Lazy<CertificatePinner> certificatePinner, Context context) {
    // The module gets the primitive timeout and the Lazy wrappers unchanged. A null client it
    // returns becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkhttpClient(connectionTimeoutMillis, headerInterceptor, userAgentInterceptor, tokenInterceptor, dTDTokenInterceptor, offlineForcedInterceptor, httpLoggingInterceptor, certificatePinner, context));
  }
}
