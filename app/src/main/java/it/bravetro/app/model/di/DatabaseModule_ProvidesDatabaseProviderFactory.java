/*
 * Supplies the DatabaseProvider, which DatabaseModule builds from an Android Context. get()
 * resolves the Context and forwards it, and a null result from the module throws
 * NullPointerException.
 */
package it.bravetro.app.model.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.local.DatabaseProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesDatabaseProviderFactory implements Factory<DatabaseProvider> {
  /**
   * The graph's Context binding decides which Context arrives here.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesDatabaseProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseProvider get() {
    return providesDatabaseProvider(contextProvider.get());
  }

  public static DatabaseModule_ProvidesDatabaseProviderFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesDatabaseProviderFactory(contextProvider);
  }

  public static DatabaseProvider providesDatabaseProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesDatabaseProvider(context));
  }
}
