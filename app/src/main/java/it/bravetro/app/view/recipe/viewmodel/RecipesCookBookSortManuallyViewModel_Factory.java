/*
 * Creates RecipesCookBookSortManuallyViewModel objects for the dependency graph from five
 * providers: remote text repository, remote config, saved state handle, sort tracking helper and
 * recipe repository. Each get call takes one value from every provider and passes them to
 * newInstance, which calls the view model constructor. Each call therefore yields a new view model
 * object. Unlike the other view models in this package, the remote text repository comes first and
 * the saved state handle comes third, matching this constructor's parameter order.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.recipe.trackings.RecipesCookBookSortManuallyTrackingHelper;

import javax.inject.Provider;

public final class RecipesCookBookSortManuallyViewModel_Factory implements Factory<RecipesCookBookSortManuallyViewModel> {
  /**
   * The fields keep providers rather than values, so the constructor resolves nothing and each
   * dependency is fetched only inside get.
   */
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RecipesCookBookSortManuallyTrackingHelper> trackingHelperProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public RecipesCookBookSortManuallyViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RecipesCookBookSortManuallyTrackingHelper> trackingHelperProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipesCookBookSortManuallyViewModel get() {
    // Provider values are read in constructor parameter order. The parameter types are all
    // distinct, so the compiler rejects a call that passes arguments in the wrong order. An
    // exception from any provider stops construction.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), savedStateHandleProvider.get(), trackingHelperProvider.get(), recipeRepositoryProvider.get());
  }

  public static RecipesCookBookSortManuallyViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RecipesCookBookSortManuallyTrackingHelper> trackingHelperProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipesCookBookSortManuallyViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, savedStateHandleProvider, trackingHelperProvider, recipeRepositoryProvider);
  }

  /**
   * Builds the view model from already resolved values, bypassing the providers; get funnels
   * through here.
   */
  public static RecipesCookBookSortManuallyViewModel newInstance(
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      SavedStateHandle savedStateHandle, RecipesCookBookSortManuallyTrackingHelper trackingHelper,
      RecipeRepository recipeRepository) {
    return new RecipesCookBookSortManuallyViewModel(remoteTextRepository, remoteConfig, savedStateHandle, trackingHelper, recipeRepository);
  }
}
