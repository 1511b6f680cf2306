/*
 * Builds LeafletListViewModel instances from eight providers captured at construction. get draws
 * one value from each provider, starting with the user repository and ending with the in-app
 * rating helper. It passes them to newInstance, which calls the view-model constructor. Nothing is
 * cached, so each get yields a new view model. Unlike the aggregated-products factory,
 * SavedStateHandle is the second argument here, matching this view model's constructor order.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BannerRepository;
import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper;

import javax.inject.Provider;

public final class LeafletListViewModel_Factory implements Factory<LeafletListViewModel> {
  /**
   * The providers stay unresolved until get runs, so repositories and helpers are produced only
   * when a view model is requested.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider;

  /**
   * Assigns the providers without validation. A null one fails only when get first dereferences
   * it.
   */
  public LeafletListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.inAppRatingUnderpageHelperProvider = inAppRatingUnderpageHelperProvider;
  }

  /**
   * Each call resolves all eight providers again. Any unscoped provider therefore supplies a fresh
   * dependency for every view model.
   */
  @Override
  public LeafletListViewModel get() {
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), storesRepositoryProvider.get(), leafletRepositoryProvider.get(), bannerRepositoryProvider.get(), inAppRatingUnderpageHelperProvider.get());
  }

  /**
   * Allocates a new factory on every call. The factory holds no state other than the providers.
   */
  public static LeafletListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider) {
    return new LeafletListViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, remoteTextRepositoryProvider, remoteConfigProvider, storesRepositoryProvider, leafletRepositoryProvider, bannerRepositoryProvider, inAppRatingUnderpageHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved. get calls it, and it can be used wherever the
   * providers are bypassed.
   */
  public static LeafletListViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle, RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, StoresRepository storesRepository,
      LeafletRepository leafletRepository, BannerRepository bannerRepository,
      InAppRatingUnderpageHelper inAppRatingUnderpageHelper) {
    return new LeafletListViewModel(userRepository, savedStateHandle, remoteTextRepository, remoteConfig, storesRepository, leafletRepository, bannerRepository, inAppRatingUnderpageHelper);
  }
}
