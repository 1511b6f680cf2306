/*
 * Creates RecipesSearchViewModel objects for the dependency graph from seven providers. These
 * cover saved state handle, remote config, remote text repository, recipe repository, cook book
 * helper, error placeholder helper and filter helper. Each get call takes one value from every
 * provider, in constructor parameter order, and passes all seven to newInstance. newInstance calls
 * the view model constructor, so each get returns a new view model object. The create method and
 * the constructor take the same providers in the same order.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper;
import it.bravetro.app.view.recipe.helper.RecipesFilterHelper;

import javax.inject.Provider;

public final class RecipesSearchViewModel_Factory implements Factory<RecipesSearchViewModel> {
  /**
   * Each field holds a provider, not a resolved value, so building the factory fetches nothing;
   * dependencies are resolved on each get call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<CookBooksViewModelHelper> cookBookHelperProvider;

  private final Provider<ErrorPlaceholderHelper> placeholderHelperProvider;

  private final Provider<RecipesFilterHelper> filterHelperProvider;

  /**
   * Only stores the seven providers and calls none of them, so building the factory has no side
   * effects on the dependency graph.
   */
  public RecipesSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<ErrorPlaceholderHelper> placeholderHelperProvider,
      Provider<RecipesFilterHelper> filterHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.cookBookHelperProvider = cookBookHelperProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
    this.filterHelperProvider = filterHelperProvider;
  }

  @Override
  public RecipesSearchViewModel get() {
    // The seven providers are read left to right, matching the constructor's parameters. If any
    // provider throws, the exception propagates, and providers after it in the list are not read.
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), recipeRepositoryProvider.get(), cookBookHelperProvider.get(), placeholderHelperProvider.get(), filterHelperProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory; it does the same work as
   * calling the constructor directly.
   */
  public static RecipesSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<ErrorPlaceholderHelper> placeholderHelperProvider,
      Provider<RecipesFilterHelper> filterHelperProvider) {
    return new RecipesSearchViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, recipeRepositoryProvider, cookBookHelperProvider, placeholderHelperProvider, filterHelperProvider);
  }

  /**
   * Builds the view model from already resolved values without touching any provider; get routes
   * its seven values through here.
   */
  public static RecipesSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      RecipeRepository recipeRepository, CookBooksViewModelHelper cookBookHelper,
      ErrorPlaceholderHelper placeholderHelper, RecipesFilterHelper filterHelper) {
    return new RecipesSearchViewModel(savedStateHandle, remoteConfig, remoteTextRepository, recipeRepository, cookBookHelper, placeholderHelper, filterHelper);
  }
}
