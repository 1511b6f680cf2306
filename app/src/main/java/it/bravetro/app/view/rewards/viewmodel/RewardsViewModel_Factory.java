/*
 * Builds RewardsViewModel for Dagger from eleven providers, one for each constructor argument. The
 * constructor and create only store the providers, so nothing is resolved until get runs. Then get
 * pulls one value from each provider and passes them to newInstance, which calls the view model
 * constructor, so each get yields a new view model. Code that already holds the dependencies can
 * call newInstance directly and skip the providers.
 */
package it.bravetro.app.view.rewards.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.CollectionsRepository;
import it.bravetro.app.model.repository.BravetroDaysRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SpaceAnniversaryRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.rewards.trackings.RewardsTrackingHelper;

import javax.inject.Provider;

public final class RewardsViewModel_Factory implements Factory<RewardsViewModel> {
  /**
   * Each field is fixed after construction. Its position in the constructor, create and
   * newInstance lists must match the view model constructor's parameter order.
   */
  private final Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider;

  private final Provider<SpaceAnniversaryRepository> spaceAnniversaryRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private final Provider<RewardsTrackingHelper> trackingHelperProvider;

  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers creation of
   * any dependency. A null provider is only noticed when get dereferences it.
   */
  public RewardsViewModel_Factory(Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider,
      Provider<SpaceAnniversaryRepository> spaceAnniversaryRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<NetworkProvider> networkProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<RewardsTrackingHelper> trackingHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    this.bravetroDaysRepositoryProvider = bravetroDaysRepositoryProvider;
    this.spaceAnniversaryRepositoryProvider = spaceAnniversaryRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkProvider = networkProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
  }

  /**
   * Java evaluates the eleven provider calls left to right, so dependencies are resolved in
   * constructor order. Whether each one is new or shared depends on how its provider is bound, not
   * on this code. If any provider throws, no view model is built.
   */
  @Override
  public RewardsViewModel get() {
    return newInstance(bravetroDaysRepositoryProvider.get(), spaceAnniversaryRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), heyBravetroRedirectHelperProvider.get(), remoteImagesRepositoryProvider.get(), userRepositoryProvider.get(), networkProvider.get(), collectionsRepositoryProvider.get(), trackingHelperProvider.get(), errorPlaceholderHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It wraps the same providers in a new factory
   * and does no caching, so two calls give two independent factories.
   */
  public static RewardsViewModel_Factory create(
      Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider,
      Provider<SpaceAnniversaryRepository> spaceAnniversaryRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<NetworkProvider> networkProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<RewardsTrackingHelper> trackingHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    return new RewardsViewModel_Factory(bravetroDaysRepositoryProvider, spaceAnniversaryRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, heyBravetroRedirectHelperProvider, remoteImagesRepositoryProvider, userRepositoryProvider, networkProvider, collectionsRepositoryProvider, trackingHelperProvider, errorPlaceholderHelperProvider);
  }

  /**
   * Plain constructor call with already resolved dependencies, used by get and callable on its
   * own. It adds no checks, so arguments pass through to RewardsViewModel unchanged.
   */
  public static RewardsViewModel newInstance(BravetroDaysRepository bravetroDaysRepository,
      SpaceAnniversaryRepository spaceAnniversaryRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      HeyBravetroViewModelHelper heyBravetroRedirectHelper,
      RemoteImagesRepository remoteImagesRepository, UserRepository userRepository,
      NetworkProvider networkProvider, CollectionsRepository collectionsRepository,
      RewardsTrackingHelper trackingHelper, ErrorPlaceholderHelper errorPlaceholderHelper) {
    // Argument order is what binds each value to its constructor parameter. All eleven types
    // differ, so a swapped pair would fail to compile rather than wire the wrong dependency.
    return new RewardsViewModel(bravetroDaysRepository, spaceAnniversaryRepository, remoteTextRepository, remoteConfig, heyBravetroRedirectHelper, remoteImagesRepository, userRepository, networkProvider, collectionsRepository, trackingHelper, errorPlaceholderHelper);
  }
}
