/*
 * Assembles InsurancesMyProtectionsViewModel instances for Dagger from nine Providers covering
 * user, text, config, image and ecommerce data, tracking, a redirect helper, deep links and error
 * placeholders. The constructor and create() only store the providers; get() resolves each one and
 * passes the results to newInstance, the single place that invokes the view model constructor.
 * Keeping providers rather than values means each get() call can receive whatever the bindings
 * currently supply.
 */
package it.bravetro.app.view.profile.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.profile.tracking.InsurancesMyProtectionsTrackingManager;
import it.bravetro.app.view.routing.DeepLinksHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsurancesMyProtectionsViewModel_Factory implements Factory<InsurancesMyProtectionsViewModel> {
  // Like every provider field here, it is final and set once in the constructor, then read only
  // inside get().
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  private final Provider<InsurancesMyProtectionsTrackingManager> trackingManagerProvider;

  // Holds a HeyBravetroViewModelHelper. The name heyBravetroRedirectHelper is kept because it matches
  // the constructor parameter it feeds.
  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  // Supplies the DeepLinksHelper given as the eighth constructor argument of the view model.
  private final Provider<DeepLinksHelper> deepLinksHelperProvider;

  // Supplies the ErrorPlaceholderHelper, the last constructor argument of the view model.
  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  // Argument order must match the field order used in get() and newInstance(); since each type
  // differs, a wrong order is a compile error rather than a silent swap.
  public InsurancesMyProtectionsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<InsurancesMyProtectionsTrackingManager> trackingManagerProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    // Only stores references; no provider is called here, so no dependency is created when the
    // factory is built.
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
    this.deepLinksHelperProvider = deepLinksHelperProvider;
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
  }

  @Override
  public InsurancesMyProtectionsViewModel get() {
    // Resolves all nine providers in constructor order and builds a new view model; if any get()
    // throws, later providers are not asked and no view model is created.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), ecommerceRepositoryProvider.get(), trackingManagerProvider.get(), heyBravetroRedirectHelperProvider.get(), deepLinksHelperProvider.get(), errorPlaceholderHelperProvider.get());
  }

  // Static counterpart of the constructor, taking the same nine providers in the same order.
  public static InsurancesMyProtectionsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<InsurancesMyProtectionsTrackingManager> trackingManagerProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    return new InsurancesMyProtectionsViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, ecommerceRepositoryProvider, trackingManagerProvider, heyBravetroRedirectHelperProvider, deepLinksHelperProvider, errorPlaceholderHelperProvider);
  }

  // Takes already-resolved dependencies, so it can build the view model without any providers.
  public static InsurancesMyProtectionsViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository, EcommerceRepository ecommerceRepository,
      InsurancesMyProtectionsTrackingManager trackingManager,
      HeyBravetroViewModelHelper heyBravetroRedirectHelper, DeepLinksHelper deepLinksHelper,
      ErrorPlaceholderHelper errorPlaceholderHelper) {
    // A new view model on every call; nothing here caches or reuses instances.
    return new InsurancesMyProtectionsViewModel(userRepository, remoteTextRepository, remoteConfig, remoteImagesRepository, ecommerceRepository, trackingManager, heyBravetroRedirectHelper, deepLinksHelper, errorPlaceholderHelper);
  }
}
