/*
 * Builds RecipesViewModel instances for the dependency graph. The constructor, or create(), stores
 * one Provider per dependency. Each get() call asks every Provider for a value in the fixed order
 * of the constructor parameters and hands the values to newInstance, which calls the
 * RecipesViewModel constructor directly. No instance is cached here, so each get() yields a new
 * view model; whether its dependencies are shared depends on how their Providers are bound.
 * newInstance can also be called on its own when the arguments are already at hand.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RecommendationRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Silences unchecked, raw-type, cast and Kotlin-internal-access warnings for this class and
 * changes no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecipesViewModel_Factory implements Factory<RecipesViewModel> {
  // Providers are held instead of values, so each get() obtains its dependencies at that moment
  // rather than when the factory is constructed.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  private final Provider<CookBooksViewModelHelper> cookBookHelperProvider;

  // Passed through unchanged as the view model's applicationScope argument; which scope it is
  // depends on its binding.
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public RecipesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
    this.cookBookHelperProvider = cookBookHelperProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  @Override
  public RecipesViewModel get() {
    // Java evaluates these arguments left to right, so the Providers are queried from
    // savedStateHandle through recommendationRepository in that order. A Provider that throws
    // stops the remaining calls, and no view model is built.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), errorPlaceholderHelperProvider.get(), cookBookHelperProvider.get(), applicationScopeProvider.get(), recipeRepositoryProvider.get(), recommendationRepositoryProvider.get());
  }

  // Static entry point equivalent to the constructor. It allocates a new factory on each call
  // because the factory holds its own Providers, unlike the holder-based create() of the
  // dependency-free factories.
  public static RecipesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    return new RecipesViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, errorPlaceholderHelperProvider, cookBookHelperProvider, applicationScopeProvider, recipeRepositoryProvider, recommendationRepositoryProvider);
  }

  // Takes ready values and forwards them by position to the RecipesViewModel constructor, so the
  // parameter order stays aligned with get() and with that constructor.
  public static RecipesViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, ErrorPlaceholderHelper errorPlaceholderHelper,
      CookBooksViewModelHelper cookBookHelper, CoroutineScope applicationScope,
      RecipeRepository recipeRepository, RecommendationRepository recommendationRepository) {
    return new RecipesViewModel(savedStateHandle, userRepository, remoteConfig, remoteTextRepository, errorPlaceholderHelper, cookBookHelper, applicationScope, recipeRepository, recommendationRepository);
  }
}
