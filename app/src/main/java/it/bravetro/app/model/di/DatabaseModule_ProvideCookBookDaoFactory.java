/*
 * Supplies the CookBookDao by asking DatabaseModule to take it from a DatabaseProvider. get()
 * resolves the DatabaseProvider first, so it exists before the DAO is requested. A null DAO throws
 * NullPointerException.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.local.DatabaseProvider;
import it.bravetro.app.model.local.dao.CookBookDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCookBookDaoFactory implements Factory<CookBookDao> {
  private final Provider<DatabaseProvider> databaseProvider;

  public DatabaseModule_ProvideCookBookDaoFactory(
      Provider<DatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CookBookDao get() {
    return provideCookBookDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCookBookDaoFactory create(
      Provider<DatabaseProvider> databaseProvider) {
    return new DatabaseModule_ProvideCookBookDaoFactory(databaseProvider);
  }

  /**
   * Static path for callers that already have a DatabaseProvider.
   */
  public static CookBookDao provideCookBookDao(DatabaseProvider databaseProvider) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCookBookDao(databaseProvider));
  }
}
