/*
 * Builds TestFeatureViewModel instances for Dagger from ten injected providers. Each get() call
 * resolves nine providers on the spot and passes those values, plus a lazy handle for the cache
 * repository, into newInstance, which calls the view model constructor. Apart from the providers
 * themselves, no state is shared between calls, so every get() returns a new view model. The
 * constructor and create() are two equivalent ways to build the factory. newInstance lets a caller
 * that already holds the dependencies skip the providers.
 */
package it.bravetro.app.view.test;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.local.CacheProvider;
import it.bravetro.app.model.repository.CacheRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.menu.MenuTestFeaturesRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TestFeatureViewModel_Factory implements Factory<TestFeatureViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  /**
   * Never resolved here directly; get() wraps it in a Lazy, so the repository is looked up only if
   * and when the view model asks for it.
   */
  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Supplied as a raw String, read afresh on each get() call and passed through unchanged as
   * deviceId.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<CacheProvider> cacheProvider;

  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<MenuTestFeaturesRepository> menuTestFeaturesRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory resolves no
   * dependency.
   */
  public TestFeatureViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<String> deviceIdProvider,
      Provider<CacheProvider> cacheProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MenuTestFeaturesRepository> menuTestFeaturesRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.dispatcherIoProvider = dispatcherIoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.cacheProvider = cacheProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.menuTestFeaturesRepositoryProvider = menuTestFeaturesRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TestFeatureViewModel get() {
    // Arguments follow newInstance's parameter order. DoubleCheck.lazy makes a fresh memoizing
    // wrapper on each call. With two get() calls, two view models each get their own Lazy, and
    // each Lazy calls cacheRepositoryProvider.get() at most once, on its own first get().
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), DoubleCheck.lazy(cacheRepositoryProvider), dispatcherIoProvider.get(), remoteConfigProvider.get(), deviceIdProvider.get(), cacheProvider.get(), mobilePaymentProvider.get(), menuTestFeaturesRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; like it, this resolves nothing.
   */
  public static TestFeatureViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<String> deviceIdProvider,
      Provider<CacheProvider> cacheProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MenuTestFeaturesRepository> menuTestFeaturesRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TestFeatureViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, cacheRepositoryProvider, dispatcherIoProvider, remoteConfigProvider, deviceIdProvider, cacheProvider, mobilePaymentProvider, menuTestFeaturesRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Builds the view model directly from values already resolved, including the Lazy for the cache
   * repository, without touching any provider.
   */
  public static TestFeatureViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, Lazy<CacheRepository> cacheRepository,
      CoroutineDispatcher dispatcherIo, RemoteConfig remoteConfig, String deviceId,
      CacheProvider cacheProvider, MobilePaymentProvider mobilePaymentProvider,
      MenuTestFeaturesRepository menuTestFeaturesRepository, SessionRepository sessionRepository) {
    return new TestFeatureViewModel(userRepository, remoteTextRepository, cacheRepository, dispatcherIo, remoteConfig, deviceId, cacheProvider, mobilePaymentProvider, menuTestFeaturesRepository, sessionRepository);
  }
}
