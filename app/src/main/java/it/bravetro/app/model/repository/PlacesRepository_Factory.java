/*
 * Supplies PlacesRepository objects built from an Android Context and a coroutine dispatcher, both
 * read from providers when get runs.
 */
package it.bravetro.app.model.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PlacesRepository_Factory implements Factory<PlacesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PlacesRepository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PlacesRepository get() {
    // Context is resolved before the dispatcher. Whichever Context the provider returns is passed
    // through unchanged, and each call builds a new repository.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static PlacesRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PlacesRepository_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Direct construction for callers already holding both values.
   */
  public static PlacesRepository newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new PlacesRepository(context, dispatcher);
  }
}
