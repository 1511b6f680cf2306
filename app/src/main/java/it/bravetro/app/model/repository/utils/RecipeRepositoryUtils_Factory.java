/*
 * Builds RecipeRepositoryUtils from a single CookBookDao provider. Each get() call asks the
 * provider for a DAO and wraps it in a new utils object through newInstance.
 */
package it.bravetro.app.model.repository.utils;

import dagger.internal.Factory;

import it.bravetro.app.model.local.dao.CookBookDao;

import javax.inject.Provider;

public final class RecipeRepositoryUtils_Factory implements Factory<RecipeRepositoryUtils> {
  private final Provider<CookBookDao> cookBookDaoProvider;

  public RecipeRepositoryUtils_Factory(Provider<CookBookDao> cookBookDaoProvider) {
    this.cookBookDaoProvider = cookBookDaoProvider;
  }

  @Override
  public RecipeRepositoryUtils get() {
    // The DAO is fetched on every call, not once when the factory is created.
    return newInstance(cookBookDaoProvider.get());
  }

  public static RecipeRepositoryUtils_Factory create(
      Provider<CookBookDao> cookBookDaoProvider) {
    return new RecipeRepositoryUtils_Factory(cookBookDaoProvider);
  }

  public static RecipeRepositoryUtils newInstance(CookBookDao cookBookDao) {
    return new RecipeRepositoryUtils(cookBookDao);
  }
}
