/*
 * Creates RecipeChefSaporieViewModel instances for Dagger from five Providers. Construction only
 * stores them, while get() resolves each one and forwards the values to newInstance(), which calls
 * the ViewModel constructor with the same argument order. Unlike the detail factory, this factory
 * takes no SavedStateHandle.
 */
package it.bravetro.app.view.recipe.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.recipe.trackings.RecipeChefSaporieTrackingHelper;

import javax.inject.Provider;

public final class RecipeChefSaporieViewModel_Factory implements Factory<RecipeChefSaporieViewModel> {
  /**
   * Provider fields are final and set exactly once, in the constructor.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  private final Provider<RecipeChefSaporieTrackingHelper> trackingHelperProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  /**
   * Keeps the Providers unresolved, and none of them is called before get().
   */
  public RecipeChefSaporieViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider,
      Provider<RecipeChefSaporieTrackingHelper> trackingHelperProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipeChefSaporieViewModel get() {
    // Every call fetches fresh values from all five Providers, so two get() calls share a
    // dependency only if its Provider returns the same object.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), errorPlaceholderHelperProvider.get(), trackingHelperProvider.get(), recipeRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one, since every factory carries its
   * own Providers.
   */
  public static RecipeChefSaporieViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider,
      Provider<RecipeChefSaporieTrackingHelper> trackingHelperProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipeChefSaporieViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, errorPlaceholderHelperProvider, trackingHelperProvider, recipeRepositoryProvider);
  }

  /**
   * The argument order is remoteConfig, remoteTextRepository, errorPlaceholderHelper,
   * trackingHelper, recipeRepository, and it must stay aligned with get() and the ViewModel
   * constructor.
   */
  public static RecipeChefSaporieViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository,
      ErrorPlaceholderHelper errorPlaceholderHelper,
      RecipeChefSaporieTrackingHelper trackingHelper, RecipeRepository recipeRepository) {
    return new RecipeChefSaporieViewModel(remoteConfig, remoteTextRepository, errorPlaceholderHelper, trackingHelper, recipeRepository);
  }
}
