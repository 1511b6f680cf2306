/*
 * Builds RecipesCookBookAddOrRenameViewModel instances from four providers: remote config, saved
 * state handle, remote text repository and recipe repository. get() resolves each provider and
 * passes the values, in constructor order, to newInstance. create() wraps the providers into a
 * factory.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class RecipesCookBookAddOrRenameViewModel_Factory implements Factory<RecipesCookBookAddOrRenameViewModel> {
  /**
   * Providers are kept instead of values, so the dependencies are resolved at each get() call,
   * according to each provider's scoping.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public RecipesCookBookAddOrRenameViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipesCookBookAddOrRenameViewModel get() {
    // Here remote config comes first and the saved state handle second, and this argument order
    // must match newInstance. Each call yields a new view model.
    return newInstance(remoteConfigProvider.get(), savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), recipeRepositoryProvider.get());
  }

  public static RecipesCookBookAddOrRenameViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipesCookBookAddOrRenameViewModel_Factory(remoteConfigProvider, savedStateHandleProvider, remoteTextRepositoryProvider, recipeRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved by calling its constructor
   * directly. get() delegates here.
   */
  public static RecipesCookBookAddOrRenameViewModel newInstance(RemoteConfig remoteConfig,
      SavedStateHandle savedStateHandle, RemoteTextRepository remoteTextRepository,
      RecipeRepository recipeRepository) {
    return new RecipesCookBookAddOrRenameViewModel(remoteConfig, savedStateHandle, remoteTextRepository, recipeRepository);
  }
}
