/*
 * Builds RecipePreparationViewModel instances from four providers, one of which supplies the view
 * model's SavedStateHandle. get() resolves each provider and hands the values, in constructor
 * order, to newInstance, which calls the constructor. create() wraps the providers into a factory.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.recipe.trackings.RecipePreparationTrackingHelper;

import javax.inject.Provider;

public final class RecipePreparationViewModel_Factory implements Factory<RecipePreparationViewModel> {
  /**
   * This is kept as a provider, so the handle is obtained at each get() call and not when the
   * factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RecipePreparationTrackingHelper> trackingHelperProvider;

  public RecipePreparationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipePreparationTrackingHelper> trackingHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public RecipePreparationViewModel get() {
    // Queries the providers once per call in the order saved state, remote config, remote text and
    // tracking helper, which matches newInstance's parameters. Each call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), trackingHelperProvider.get());
  }

  public static RecipePreparationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipePreparationTrackingHelper> trackingHelperProvider) {
    return new RecipePreparationViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Takes values that are already resolved and calls the constructor directly. get() goes through
   * here, so both paths share this call.
   */
  public static RecipePreparationViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      RecipePreparationTrackingHelper trackingHelper) {
    return new RecipePreparationViewModel(savedStateHandle, remoteConfig, remoteTextRepository, trackingHelper);
  }
}
