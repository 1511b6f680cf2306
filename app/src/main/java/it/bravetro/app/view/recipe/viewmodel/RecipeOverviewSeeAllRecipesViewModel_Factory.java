/*
 * Builds RecipeOverviewSeeAllRecipesViewModel instances for dependency injection from five
 * providers, one for each constructor argument. get() asks each provider for a value and passes
 * the values, in the constructor's order, to newInstance, which calls the constructor directly.
 * create() is the static entry point that wraps the providers into a factory, so callers never
 * touch this class's constructor.
 */
package it.bravetro.app.view.recipe.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RecommendationRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper;

import javax.inject.Provider;

public final class RecipeOverviewSeeAllRecipesViewModel_Factory implements Factory<RecipeOverviewSeeAllRecipesViewModel> {
  /**
   * Providers are stored instead of their values, so each get() call resolves the dependencies
   * again, according to each provider's own scoping.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<CookBooksViewModelHelper> cookBookHelperProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public RecipeOverviewSeeAllRecipesViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.cookBookHelperProvider = cookBookHelperProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  @Override
  public RecipeOverviewSeeAllRecipesViewModel get() {
    // Each call yields a new view model. The five providers are queried in the order remote
    // config, remote text, cookbook helper, recipe repository and recommendation repository, and
    // this order must match newInstance's parameter list.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), cookBookHelperProvider.get(), recipeRepositoryProvider.get(), recommendationRepositoryProvider.get());
  }

  public static RecipeOverviewSeeAllRecipesViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    return new RecipeOverviewSeeAllRecipesViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, cookBookHelperProvider, recipeRepositoryProvider, recommendationRepositoryProvider);
  }

  /**
   * Constructs the view model from values that are already resolved and bypasses the providers.
   * get() routes through here, so both paths share the same constructor call.
   */
  public static RecipeOverviewSeeAllRecipesViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, CookBooksViewModelHelper cookBookHelper,
      RecipeRepository recipeRepository, RecommendationRepository recommendationRepository) {
    return new RecipeOverviewSeeAllRecipesViewModel(remoteConfig, remoteTextRepository, cookBookHelper, recipeRepository, recommendationRepository);
  }
}
