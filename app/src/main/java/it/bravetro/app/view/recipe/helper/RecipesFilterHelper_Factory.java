/*
 * Builds RecipesFilterHelper instances from one RecipeRepository provider. create wraps the
 * provider, get resolves it per call, and newInstance runs the constructor with a repository that
 * is already resolved.
 */
package it.bravetro.app.view.recipe.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RecipeRepository;

import javax.inject.Provider;

public final class RecipesFilterHelper_Factory implements Factory<RecipesFilterHelper> {
  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public RecipesFilterHelper_Factory(Provider<RecipeRepository> recipeRepositoryProvider) {
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipesFilterHelper get() {
    // The repository is requested anew on every call, so sharing across helpers depends on the
    // provider's scope.
    return newInstance(recipeRepositoryProvider.get());
  }

  public static RecipesFilterHelper_Factory create(
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipesFilterHelper_Factory(recipeRepositoryProvider);
  }

  public static RecipesFilterHelper newInstance(RecipeRepository recipeRepository) {
    return new RecipesFilterHelper(recipeRepository);
  }
}
