/*
 * Creates RecipesCookBookManageViewModel objects for the dependency graph from four providers:
 * saved state handle, remote config, remote text repository and recipe repository. Each call to
 * get takes one value from every provider and hands them to newInstance. newInstance runs the view
 * model constructor, so each get returns a new view model object.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class RecipesCookBookManageViewModel_Factory implements Factory<RecipesCookBookManageViewModel> {
  /**
   * Providers are stored instead of resolved values, so no dependency is fetched until get runs;
   * the constructor only keeps references.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public RecipesCookBookManageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipesCookBookManageViewModel get() {
    // Providers are read in the order of the constructor's parameters. If a provider throws, the
    // exception propagates and no view model is built.
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), recipeRepositoryProvider.get());
  }

  public static RecipesCookBookManageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipesCookBookManageViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, recipeRepositoryProvider);
  }

  /**
   * Builds the view model straight from ready values, without going through any provider; get also
   * ends here.
   */
  public static RecipesCookBookManageViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      RecipeRepository recipeRepository) {
    return new RecipesCookBookManageViewModel(savedStateHandle, remoteConfig, remoteTextRepository, recipeRepository);
  }
}
