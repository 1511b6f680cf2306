/*
 * Builds MainViewModel objects for Dagger from seven injected providers. The constructor or
 * create() stores the providers. Each get() asks every provider for one value and passes the
 * results to newInstance. newInstance calls the MainViewModel constructor, so each get() yields a
 * new view model; whether the dependencies are new or shared depends on the providers' own
 * bindings. The parameter order must match in the constructor, create(), newInstance and the
 * MainViewModel constructor.
 */
package it.bravetro.app.view.main;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.MobilePaymentRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.TooltipRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.service.session.helper.ProximitySessionHelper;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each dependency is kept as an unresolved Provider, so nothing is fetched until get() runs, and
   * building the factory builds no repository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<TooltipRepository> tooltipRepositoryProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  private final Provider<ProximitySessionHelper> proximitySessionHelperProvider;

  private final Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider;

  /**
   * Takes the providers in the same order as MainViewModel's constructor parameters. Nulls are not
   * checked here, so a null provider only fails later, when get() calls it.
   */
  public MainViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<ProximitySessionHelper> proximitySessionHelperProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.tooltipRepositoryProvider = tooltipRepositoryProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.proximitySessionHelperProvider = proximitySessionHelperProvider;
    this.mobilePaymentRepositoryProvider = mobilePaymentRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates arguments left to right, so userRepositoryProvider is called first and
    // mobilePaymentRepositoryProvider last. If any provider throws, the providers after it are not
    // called and no view model is built.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), tooltipRepositoryProvider.get(), couponingRepositoryProvider.get(), proximitySessionHelperProvider.get(), mobilePaymentRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on every call.
   */
  public static MainViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<ProximitySessionHelper> proximitySessionHelperProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider) {
    return new MainViewModel_Factory(userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, tooltipRepositoryProvider, couponingRepositoryProvider, proximitySessionHelperProvider, mobilePaymentRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without going through
   * providers. get() delegates here, so both paths construct MainViewModel the same way.
   */
  public static MainViewModel newInstance(UserRepository userRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, TooltipRepository tooltipRepository,
      CouponingRepository couponingRepository, ProximitySessionHelper proximitySessionHelper,
      MobilePaymentRepository mobilePaymentRepository) {
    return new MainViewModel(userRepository, remoteConfig, remoteTextRepository, tooltipRepository, couponingRepository, proximitySessionHelper, mobilePaymentRepository);
  }
}
