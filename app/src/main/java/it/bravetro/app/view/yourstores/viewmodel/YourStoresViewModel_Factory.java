/*
 * Builds YourStoresViewModel instances for Dagger from seven providers, one for each constructor
 * argument. The constructor only stores the providers, and each get() call pulls one value from
 * every provider at that moment and passes them through newInstance in a fixed order. Whether
 * those values are fresh or shared depends on how each provider is scoped, not on this class.
 * create and newInstance are static entry points, so a caller can build the factory or the view
 * model without going through get().
 */
package it.bravetro.app.view.yourstores.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper;
import it.bravetro.app.view.yourstores.StoresHandlerHelper;
import it.bravetro.app.view.yourstores.trackings.YourStoresFragmentTrackingHelper;

import javax.inject.Provider;

/**
 * Holds no view model itself, so every get() call constructs a new YourStoresViewModel.
 */
public final class YourStoresViewModel_Factory implements Factory<YourStoresViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<StoresRepository> storeRepositoryProvider;

  private final Provider<StoresHandlerHelper> storesHandlerHelperProvider;

  private final Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider;

  private final Provider<YourStoresFragmentTrackingHelper> trackingHelperProvider;

  /**
   * Only stores the providers and resolves nothing, so no dependency is created until get() runs.
   */
  public YourStoresViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storeRepositoryProvider,
      Provider<StoresHandlerHelper> storesHandlerHelperProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<YourStoresFragmentTrackingHelper> trackingHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storesHandlerHelperProvider = storesHandlerHelperProvider;
    this.inAppRatingUnderpageHelperProvider = inAppRatingUnderpageHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public YourStoresViewModel get() {
    // Providers are read in the same order as the view model's constructor parameters, so
    // reordering these calls or the parameters of newInstance would hand the wrong dependency to
    // the wrong slot if two of them ever shared a type.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), storeRepositoryProvider.get(), storesHandlerHelperProvider.get(), inAppRatingUnderpageHelperProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Same effect as calling the constructor, offered as a static factory method.
   */
  public static YourStoresViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storeRepositoryProvider,
      Provider<StoresHandlerHelper> storesHandlerHelperProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<YourStoresFragmentTrackingHelper> trackingHelperProvider) {
    return new YourStoresViewModel_Factory(userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, storeRepositoryProvider, storesHandlerHelperProvider, inAppRatingUnderpageHelperProvider, trackingHelperProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the view model without any providers.
   */
  public static YourStoresViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      StoresRepository storeRepository, StoresHandlerHelper storesHandlerHelper,
      InAppRatingUnderpageHelper inAppRatingUnderpageHelper,
      YourStoresFragmentTrackingHelper trackingHelper) {
    return new YourStoresViewModel(userRepository, remoteConfig, remoteTextRepository, storeRepository, storesHandlerHelper, inAppRatingUnderpageHelper, trackingHelper);
  }
}
