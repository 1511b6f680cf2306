/*
 * Builds SplashViewModel objects for Dagger from twelve stored providers. get resolves the first
 * nine providers at once, the Long timeout among them, and wraps the image loader, mobile payment
 * and proximity providers in DoubleCheck.lazy, so those three are created only when the view model
 * first asks for them. create wraps providers in a new factory, and newInstance calls the
 * constructor directly with values already in hand.
 */
package it.bravetro.app.view.splash.viewmodel;

import coil3.ImageLoader;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.remote.NetworkManager;
import it.bravetro.app.model.repository.CacheRepository;
import it.bravetro.app.model.repository.OnBoardingRepository;
import it.bravetro.app.model.repository.ProximityRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.routing.DeepLinksHelper;
import it.bravetro.app.view.splash.tracking.SplashActivityTrackingHelper;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Provider of a boxed Long; get unboxes it into newInstance's long parameter, so a null from
   * this provider throws a NullPointerException during view model creation.
   */
  private final Provider<Long> connectionTimeoutMillisProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<DeepLinksHelper> deepLinksHelperProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<SplashActivityTrackingHelper> trackingHelperProvider;

  /**
   * The last three providers are never called inside get; each is handed to DoubleCheck.lazy
   * instead.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  public SplashViewModel_Factory(Provider<Long> connectionTimeoutMillisProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<SplashActivityTrackingHelper> trackingHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    // Fields are assigned straight from the arguments with no null checks; a null provider fails
    // only when get reaches it.
    this.connectionTimeoutMillisProvider = connectionTimeoutMillisProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.deepLinksHelperProvider = deepLinksHelperProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Argument order must follow the constructor. Each get builds new Lazy wrappers, so every view
    // model has its own once-only cache: the first get on a wrapper calls the provider, and later
    // calls return that stored value, guarded by double-checked locking across threads. Example:
    // two view models that both use the image loader mean up to two calls to imageLoaderProvider,
    // one per wrapper.
    return newInstance(connectionTimeoutMillisProvider.get(), userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), cacheRepositoryProvider.get(), networkManagerProvider.get(), deepLinksHelperProvider.get(), onBoardingRepositoryProvider.get(), trackingHelperProvider.get(), DoubleCheck.lazy(imageLoaderProvider), DoubleCheck.lazy(mobilePaymentProvider), DoubleCheck.lazy(proximityRepositoryProvider));
  }

  /**
   * create calls no provider; resolution happens only in get.
   */
  public static SplashViewModel_Factory create(
      Provider<Long> connectionTimeoutMillisProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<SplashActivityTrackingHelper> trackingHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new SplashViewModel_Factory(connectionTimeoutMillisProvider, userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, cacheRepositoryProvider, networkManagerProvider, deepLinksHelperProvider, onBoardingRepositoryProvider, trackingHelperProvider, imageLoaderProvider, mobilePaymentProvider, proximityRepositoryProvider);
  }

  /**
   * Takes the last three dependencies as Lazy handles rather than values, so a caller bypassing
   * get must wrap them itself; the timeout is a primitive long, so it cannot be null here.
   */
  public static SplashViewModel newInstance(long connectionTimeoutMillis,
      UserRepository userRepository, RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, CacheRepository cacheRepository, NetworkManager networkManager,
      DeepLinksHelper deepLinksHelper, OnBoardingRepository onBoardingRepository,
      SplashActivityTrackingHelper trackingHelper, Lazy<ImageLoader> imageLoader,
      Lazy<MobilePaymentProvider> mobilePaymentProvider,
      Lazy<ProximityRepository> proximityRepository) {
    return new SplashViewModel(connectionTimeoutMillis, userRepository, remoteTextRepository, remoteConfig, cacheRepository, networkManager, deepLinksHelper, onBoardingRepository, trackingHelper, imageLoader, mobilePaymentProvider, proximityRepository);
  }
}
