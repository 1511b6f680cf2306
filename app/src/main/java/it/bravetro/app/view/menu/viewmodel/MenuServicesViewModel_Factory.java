/*
 * Builds a MenuServicesViewModel from six injected dependencies: the user, remote text and
 * e-commerce repositories, RemoteConfig, an access-point tracking helper and an in-app rating
 * helper. Dagger supplies one Provider for each through the constructor or create(). get()
 * resolves all six from left to right and passes them to newInstance(), which invokes the
 * ViewModel constructor. No result is kept, so each get() returns a fresh ViewModel.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper;
import it.bravetro.app.view.menu.tracking.MenuAccessPointTrackingHelper;

import javax.inject.Provider;

public final class MenuServicesViewModel_Factory implements Factory<MenuServicesViewModel> {
  /**
   * Each field is a Provider rather than a value, so dependencies are looked up only when get()
   * runs, once per call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  private final Provider<MenuAccessPointTrackingHelper> trackingHelperProvider;

  private final Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider;

  public MenuServicesViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<MenuAccessPointTrackingHelper> trackingHelperProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.inAppRatingUnderpageHelperProvider = inAppRatingUnderpageHelperProvider;
  }

  @Override
  public MenuServicesViewModel get() {
    // Argument order follows newInstance's parameters, which mirror the constructor. If any
    // provider throws, the call fails before a ViewModel is created.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), ecommerceRepositoryProvider.get(), trackingHelperProvider.get(), inAppRatingUnderpageHelperProvider.get());
  }

  /**
   * Does the same as the constructor, and Dagger may call this static method instead.
   */
  public static MenuServicesViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<MenuAccessPointTrackingHelper> trackingHelperProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider) {
    return new MenuServicesViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, ecommerceRepositoryProvider, trackingHelperProvider, inAppRatingUnderpageHelperProvider);
  }

  /**
   * Lets callers build the ViewModel directly from dependencies they have already resolved,
   * without going through the providers.
   */
  public static MenuServicesViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      EcommerceRepository ecommerceRepository, MenuAccessPointTrackingHelper trackingHelper,
      InAppRatingUnderpageHelper inAppRatingUnderpageHelper) {
    return new MenuServicesViewModel(userRepository, remoteTextRepository, remoteConfig, ecommerceRepository, trackingHelper, inAppRatingUnderpageHelper);
  }
}
