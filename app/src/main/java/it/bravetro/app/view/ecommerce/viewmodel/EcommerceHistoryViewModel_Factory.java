/*
 * Builds EcommerceHistoryViewModel from seven dependencies: an error placeholder helper, remote
 * texts, remote config, the orders repository, the HeyBravetro helper, the history tracking helper
 * and the in-app rating trigger helper. The constructor and create() only store the providers.
 * Nothing is resolved until get(), which reads each provider once and passes the results by
 * position to newInstance. The parameter order is the same across the constructor, create(), get()
 * and newInstance, and it must stay aligned with the view model's constructor.
 */
package it.bravetro.app.view.ecommerce.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.EcommerceOrdersRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.ecommerce.trackings.EcommerceHistoryTrackingHelper;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;

import javax.inject.Provider;

public final class EcommerceHistoryViewModel_Factory implements Factory<EcommerceHistoryViewModel> {
  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Also feeds the history tracking helper through its own factory, so one repository type reaches
   * the view model both directly and through that helper.
   */
  private final Provider<EcommerceOrdersRepository> ecommerceOrdersRepositoryProvider;

  /**
   * The field name uses "RedirectHelper" but the type is HeyBravetroViewModelHelper. Code that
   * searches by type will not match this name.
   */
  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  /**
   * The factory behind this provider itself needs a coroutine scope and the orders repository, so
   * resolving it may trigger those lookups too.
   */
  private final Provider<EcommerceHistoryTrackingHelper> trackingHelperProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  public EcommerceHistoryViewModel_Factory(
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceOrdersRepository> ecommerceOrdersRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<EcommerceHistoryTrackingHelper> trackingHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.ecommerceOrdersRepositoryProvider = ecommerceOrdersRepositoryProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
  }

  @Override
  public EcommerceHistoryViewModel get() {
    // Each provider is called once per get(), left to right. If a provider returns new objects,
    // each view model gets its own instances. An exception from any provider propagates, and no
    // view model is built.
    return newInstance(errorPlaceholderHelperProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), ecommerceOrdersRepositoryProvider.get(), heyBravetroRedirectHelperProvider.get(), trackingHelperProvider.get(), inAppRatingTriggerPageHelperProvider.get());
  }

  public static EcommerceHistoryViewModel_Factory create(
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceOrdersRepository> ecommerceOrdersRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<EcommerceHistoryTrackingHelper> trackingHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    return new EcommerceHistoryViewModel_Factory(errorPlaceholderHelperProvider, remoteTextRepositoryProvider, remoteConfigProvider, ecommerceOrdersRepositoryProvider, heyBravetroRedirectHelperProvider, trackingHelperProvider, inAppRatingTriggerPageHelperProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies build the view model directly, without
   * providers. heyBravetroRedirectHelper becomes the view model's fifth constructor argument, and
   * no argument is checked for null here.
   */
  public static EcommerceHistoryViewModel newInstance(
      ErrorPlaceholderHelper errorPlaceholderHelper, RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, EcommerceOrdersRepository ecommerceOrdersRepository,
      HeyBravetroViewModelHelper heyBravetroRedirectHelper, EcommerceHistoryTrackingHelper trackingHelper,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper) {
    return new EcommerceHistoryViewModel(errorPlaceholderHelper, remoteTextRepository, remoteConfig, ecommerceOrdersRepository, heyBravetroRedirectHelper, trackingHelper, inAppRatingTriggerPageHelper);
  }
}
