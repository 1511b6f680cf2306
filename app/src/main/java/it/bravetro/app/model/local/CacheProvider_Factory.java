/*
 * Supplies CacheProvider instances for dagger: get takes a Context from the held provider and
 * passes it to newInstance, so every call builds a fresh CacheProvider instead of reusing one.
 */
package it.bravetro.app.model.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheProvider_Factory implements Factory<CacheProvider> {
  private final Provider<Context> contextProvider;

  public CacheProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheProvider get() {
    return newInstance(contextProvider.get());
  }

  public static CacheProvider_Factory create(Provider<Context> contextProvider) {
    return new CacheProvider_Factory(contextProvider);
  }

  public static CacheProvider newInstance(Context context) {
    return new CacheProvider(context);
  }
}
