/*
 * Builds EcommerceOrderDetailViewModel from a SavedStateHandle plus six app dependencies: remote
 * texts, the HeyBravetro helper, remote config, the orders repository, a response body helper and
 * the order detail tracking helper. The providers are stored untouched until get(), which reads
 * each one once and forwards the values in constructor order to newInstance.
 */
package it.bravetro.app.view.ecommerce.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.utils.ResponseBodyHelper;
import it.bravetro.app.model.repository.EcommerceOrdersRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.ecommerce.trackings.ECommerceOrderDetailTrackingHelper;

import javax.inject.Provider;

public final class EcommerceOrderDetailViewModel_Factory implements Factory<EcommerceOrderDetailViewModel> {
  /**
   * Supplies the SavedStateHandle that becomes the view model's first constructor argument. Unlike
   * the other dependencies, it is an AndroidX lifecycle type rather than an app class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<EcommerceOrdersRepository> ecommerceOrdersRepositoryProvider;

  private final Provider<ResponseBodyHelper> responseBodyHelperProvider;

  /**
   * Its factory takes no dependencies and hands out one shared factory instance, but each get() on
   * it still returns a new tracking helper.
   */
  private final Provider<ECommerceOrderDetailTrackingHelper> trackingHelperProvider;

  public EcommerceOrderDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceOrdersRepository> ecommerceOrdersRepositoryProvider,
      Provider<ResponseBodyHelper> responseBodyHelperProvider,
      Provider<ECommerceOrderDetailTrackingHelper> trackingHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.ecommerceOrdersRepositoryProvider = ecommerceOrdersRepositoryProvider;
    this.responseBodyHelperProvider = responseBodyHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public EcommerceOrderDetailViewModel get() {
    // The order here is state handle, remote texts, HeyBravetro helper, remote config, orders
    // repository, response body helper, tracking helper. This differs from
    // EcommerceHistoryViewModel_Factory, where remote config comes before the repository and the
    // HeyBravetro helper comes after it. Argument lists therefore cannot be copied between the two
    // factories.
    return newInstance(savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), heyBravetroRedirectHelperProvider.get(), remoteConfigProvider.get(), ecommerceOrdersRepositoryProvider.get(), responseBodyHelperProvider.get(), trackingHelperProvider.get());
  }

  public static EcommerceOrderDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceOrdersRepository> ecommerceOrdersRepositoryProvider,
      Provider<ResponseBodyHelper> responseBodyHelperProvider,
      Provider<ECommerceOrderDetailTrackingHelper> trackingHelperProvider) {
    return new EcommerceOrderDetailViewModel_Factory(savedStateHandleProvider, remoteTextRepositoryProvider, heyBravetroRedirectHelperProvider, remoteConfigProvider, ecommerceOrdersRepositoryProvider, responseBodyHelperProvider, trackingHelperProvider);
  }

  /**
   * Builds the view model directly, without providers. No argument is checked for null, so a null
   * reaches the view model constructor unchanged.
   */
  public static EcommerceOrderDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteTextRepository remoteTextRepository, HeyBravetroViewModelHelper heyBravetroRedirectHelper,
      RemoteConfig remoteConfig, EcommerceOrdersRepository ecommerceOrdersRepository,
      ResponseBodyHelper responseBodyHelper, ECommerceOrderDetailTrackingHelper trackingHelper) {
    return new EcommerceOrderDetailViewModel(savedStateHandle, remoteTextRepository, heyBravetroRedirectHelper, remoteConfig, ecommerceOrdersRepository, responseBodyHelper, trackingHelper);
  }
}
