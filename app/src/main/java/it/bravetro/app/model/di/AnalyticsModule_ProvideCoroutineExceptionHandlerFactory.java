/*
 * Supplies AnalyticsModule's CoroutineExceptionHandler. The factory holds no state, so create()
 * hands back one shared instance kept in a lazily loaded nested class.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AnalyticsModule_ProvideCoroutineExceptionHandlerFactory implements Factory<CoroutineExceptionHandler> {
  @Override
  public CoroutineExceptionHandler get() {
    return provideCoroutineExceptionHandler();
  }

  public static AnalyticsModule_ProvideCoroutineExceptionHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module on every invocation, and a null result throws NullPointerException.
   */
  public static CoroutineExceptionHandler provideCoroutineExceptionHandler() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideCoroutineExceptionHandler());
  }

  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvideCoroutineExceptionHandlerFactory INSTANCE = new AnalyticsModule_ProvideCoroutineExceptionHandlerFactory();
  }
}
