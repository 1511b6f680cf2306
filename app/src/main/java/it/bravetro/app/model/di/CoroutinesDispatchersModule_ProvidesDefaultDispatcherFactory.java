/*
 * Supplies the default CoroutineDispatcher from CoroutinesDispatchersModule. The factory holds no
 * state, so create() returns a single instance kept in a nested holder class.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    // Throws NullPointerException if the module returns null, so consumers can rely on a non-null
    // dispatcher.
    return Preconditions.checkNotNullFromProvides(CoroutinesDispatchersModule.INSTANCE.providesDefaultDispatcher());
  }

  private static final class InstanceHolder {
    private static final CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory();
  }
}
