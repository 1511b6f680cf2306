/*
 * Builds RecipeDetailViewModel objects for Dagger from seven Providers. They cover remote config,
 * saved state, remote texts, the HeyBravetro helper, the cookbook helper, and the e-commerce and
 * recipe repositories. The factory keeps only the Providers, and get() resolves all of them and
 * hands the values to newInstance(), which calls the constructor in the same order.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.recipe.helper.CookBooksViewModelHelper;

import javax.inject.Provider;

public final class RecipeDetailViewModel_Factory implements Factory<RecipeDetailViewModel> {
  /**
   * Each Provider field is final and assigned exactly once, in the constructor.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  private final Provider<CookBooksViewModelHelper> cookBookHelperProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  /**
   * Only stores references, and no Provider is called during construction.
   */
  public RecipeDetailViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
    this.cookBookHelperProvider = cookBookHelperProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipeDetailViewModel get() {
    // Providers are queried left to right in constructor order on every call, and nothing is
    // cached between calls, so each get() yields a new RecipeDetailViewModel.
    return newInstance(remoteConfigProvider.get(), savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), heyBravetroRedirectHelperProvider.get(), cookBookHelperProvider.get(), ecommerceRepositoryProvider.get(), recipeRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call allocates a separate factory.
   */
  public static RecipeDetailViewModel_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<CookBooksViewModelHelper> cookBookHelperProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipeDetailViewModel_Factory(remoteConfigProvider, savedStateHandleProvider, remoteTextRepositoryProvider, heyBravetroRedirectHelperProvider, cookBookHelperProvider, ecommerceRepositoryProvider, recipeRepositoryProvider);
  }

  /**
   * The parameter order differs from the Chef Saporie factories because savedStateHandle comes
   * second here, so argument lists copied between these factories must follow each constructor's
   * own order.
   */
  public static RecipeDetailViewModel newInstance(RemoteConfig remoteConfig,
      SavedStateHandle savedStateHandle, RemoteTextRepository remoteTextRepository,
      HeyBravetroViewModelHelper heyBravetroRedirectHelper, CookBooksViewModelHelper cookBookHelper,
      EcommerceRepository ecommerceRepository, RecipeRepository recipeRepository) {
    // Calls the constructor directly, giving a new ViewModel each time, with no null checks on the
    // arguments here.
    return new RecipeDetailViewModel(remoteConfig, savedStateHandle, remoteTextRepository, heyBravetroRedirectHelper, cookBookHelper, ecommerceRepository, recipeRepository);
  }
}
