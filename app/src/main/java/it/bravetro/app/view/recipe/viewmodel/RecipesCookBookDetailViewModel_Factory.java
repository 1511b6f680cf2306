/*
 * Builds RecipesCookBookDetailViewModel instances from six providers, one for each constructor
 * argument, including a CoroutineScope named as the application scope and the view model's
 * SavedStateHandle. get() resolves every provider and passes the values, in constructor order, to
 * newInstance, which calls the constructor. create() wraps the providers into a factory.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RecipesCookBookDetailViewModel_Factory implements Factory<RecipesCookBookDetailViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<CookBooksViewModelHelper> cookBookHelperProvider;

  /**
   * Supplies the coroutine scope that is passed to the view model as applicationScope. The factory
   * only forwards this scope and never starts any work in it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public RecipesCookBookDetailViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.cookBookHelperProvider = cookBookHelperProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipesCookBookDetailViewModel get() {
    // Queries the six providers once per call in the order remote config, saved state, remote
    // text, cookbook helper, application scope and recipe repository, which must match
    // newInstance's parameters. Each call yields a new view model.
    return newInstance(remoteConfigProvider.get(), savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), cookBookHelperProvider.get(), applicationScopeProvider.get(), recipeRepositoryProvider.get());
  }

  /**
   * The static entry point stores the six providers without resolving any of them.
   */
  public static RecipesCookBookDetailViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipesCookBookDetailViewModel_Factory(remoteConfigProvider, savedStateHandleProvider, remoteTextRepositoryProvider, cookBookHelperProvider, applicationScopeProvider, recipeRepositoryProvider);
  }

  /**
   * Calls the constructor with values that are already resolved. get() routes through here, so
   * both paths build the view model the same way.
   */
  public static RecipesCookBookDetailViewModel newInstance(RemoteConfig remoteConfig,
      SavedStateHandle savedStateHandle, RemoteTextRepository remoteTextRepository,
      CookBooksViewModelHelper cookBookHelper, CoroutineScope applicationScope,
      RecipeRepository recipeRepository) {
    return new RecipesCookBookDetailViewModel(remoteConfig, savedStateHandle, remoteTextRepository, cookBookHelper, applicationScope, recipeRepository);
  }
}
