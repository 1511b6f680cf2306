/*
 * Builds RecipeChefSaporieDetailViewModel objects for Dagger from seven Providers, one per
 * constructor argument. The constructor and create() only store the Providers, and nothing is
 * resolved until get(). get() calls each Provider once and passes the results to newInstance() in
 * constructor order. newInstance() can also be called directly with ready-made values, skipping
 * the Providers.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper;
import it.bravetro.app.view.recipe.trackings.RecipeChefSaporieDetailFragmentTrackingHelper;

import javax.inject.Provider;

public final class RecipeChefSaporieDetailViewModel_Factory implements Factory<RecipeChefSaporieDetailViewModel> {
  /**
   * Each field holds a Provider rather than a value, so its dependency is obtained anew on each
   * get() call.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CookBooksViewModelHelper> cookBookHelperProvider;

  private final Provider<RecipeChefSaporieDetailFragmentTrackingHelper> trackingHelperProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  /**
   * Stores the Providers without calling them, so building the factory creates no dependencies and
   * performs no null checks.
   */
  public RecipeChefSaporieDetailViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<RecipeChefSaporieDetailFragmentTrackingHelper> trackingHelperProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cookBookHelperProvider = cookBookHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipeChefSaporieDetailViewModel get() {
    // Every call asks each Provider again, left to right as Java evaluates arguments, so two
    // ViewModels share a dependency only if that Provider returns the same object; the result is
    // always a new ViewModel.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), errorPlaceholderHelperProvider.get(), savedStateHandleProvider.get(), cookBookHelperProvider.get(), trackingHelperProvider.get(), recipeRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call makes a separate factory, unlike the
   * dependency-free factories that return one shared instance.
   */
  public static RecipeChefSaporieDetailViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<RecipeChefSaporieDetailFragmentTrackingHelper> trackingHelperProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipeChefSaporieDetailViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, errorPlaceholderHelperProvider, savedStateHandleProvider, cookBookHelperProvider, trackingHelperProvider, recipeRepositoryProvider);
  }

  /**
   * Passes the seven values straight through in the same order to the constructor, so any change
   * to the ViewModel's parameters needs the same change here, in get(), in create() and in the
   * constructor above.
   */
  public static RecipeChefSaporieDetailViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository,
      ErrorPlaceholderHelper errorPlaceholderHelper, SavedStateHandle savedStateHandle,
      CookBooksViewModelHelper cookBookHelper,
      RecipeChefSaporieDetailFragmentTrackingHelper trackingHelper,
      RecipeRepository recipeRepository) {
    return new RecipeChefSaporieDetailViewModel(remoteConfig, remoteTextRepository, errorPlaceholderHelper, savedStateHandle, cookBookHelper, trackingHelper, recipeRepository);
  }
}
