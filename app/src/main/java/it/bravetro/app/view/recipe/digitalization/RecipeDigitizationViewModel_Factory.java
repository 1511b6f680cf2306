/*
 * Builds RecipeDigitizationViewModel instances from a single RecipeRepository provider. create
 * wraps the provider, get resolves it on each call, and newInstance runs the constructor with a
 * repository that is already resolved.
 */
package it.bravetro.app.view.recipe.digitalization;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RecipeRepository;

import javax.inject.Provider;

public final class RecipeDigitizationViewModel_Factory implements Factory<RecipeDigitizationViewModel> {
  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public RecipeDigitizationViewModel_Factory(
      Provider<RecipeRepository> recipeRepositoryProvider) {
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipeDigitizationViewModel get() {
    // The repository is fetched anew on every call, so whether instances share it depends on the
    // provider's scope.
    return newInstance(recipeRepositoryProvider.get());
  }

  public static RecipeDigitizationViewModel_Factory create(
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipeDigitizationViewModel_Factory(recipeRepositoryProvider);
  }

  public static RecipeDigitizationViewModel newInstance(RecipeRepository recipeRepository) {
    return new RecipeDigitizationViewModel(recipeRepository);
  }
}
