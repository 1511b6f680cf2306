/*
 * Supplies a CoroutineScope for analytics, built from a Hilt ViewModelLifecycle and a
 * CoroutineExceptionHandler. get() resolves both providers and forwards them to
 * provideAnalyticsScope. That method delegates to the AnalyticsModule singleton and rejects a null
 * result. A new scope is requested from the module on each get().
 */
package it.bravetro.app.model.di;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsModule_ProvideAnalyticsScopeFactory implements Factory<CoroutineScope> {
  private final Provider<ViewModelLifecycle> lifecycleProvider;

  private final Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider;

  public AnalyticsModule_ProvideAnalyticsScopeFactory(
      Provider<ViewModelLifecycle> lifecycleProvider,
      Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.coroutineExceptionHandlerProvider = coroutineExceptionHandlerProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideAnalyticsScope(lifecycleProvider.get(), coroutineExceptionHandlerProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsScopeFactory create(
      Provider<ViewModelLifecycle> lifecycleProvider,
      Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider) {
    return new AnalyticsModule_ProvideAnalyticsScopeFactory(lifecycleProvider, coroutineExceptionHandlerProvider);
  }

  public static CoroutineScope provideAnalyticsScope(ViewModelLifecycle lifecycle,
      CoroutineExceptionHandler coroutineExceptionHandler) {
    // checkNotNullFromProvides throws NullPointerException if AnalyticsModule returns null, so no
    // null scope enters the graph.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsScope(lifecycle, coroutineExceptionHandler));
  }
}
