/*
 * Builds ResponseBodyHelper objects for Dagger from an Android Context provider and a
 * CoroutineDispatcher provider. get() resolves both providers, Context first, and passes them to
 * newInstance(), which constructs the helper.
 */
package it.bravetro.app.model.remote.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResponseBodyHelper_Factory implements Factory<ResponseBodyHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ResponseBodyHelper_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ResponseBodyHelper get() {
    // The Context is resolved before the dispatcher, following Java's left-to-right argument
    // evaluation. Every call yields a new helper.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static ResponseBodyHelper_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ResponseBodyHelper_Factory(contextProvider, dispatcherProvider);
  }

  public static ResponseBodyHelper newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new ResponseBodyHelper(context, dispatcher);
  }
}
