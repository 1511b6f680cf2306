/*
 * Gives CustomApplication its injected fields from eight providers. injectMembers calls get() on
 * the dispatcher and application-scope providers right away. It wraps each of the other six
 * providers in a Lazy and stores that handle instead. The static inject methods each set one field
 * and can also be called on their own. The only state is the provider references, which are fixed
 * at construction.
 */
package it.bravetro.app;

import coil3.ImageLoader;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.di.ApplicationScope;
import it.bravetro.app.model.di.DispatcherIo;
import it.bravetro.app.model.repository.ProximityRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Assigns CustomApplication's injected fields. The Lazy fields wrap their provider, so each
 * dependency is built on its first get() only.
 */
public final class CustomApplication_MembersInjector implements MembersInjector<CustomApplication> {
  /**
   * Eager provider: injectMembers calls get() on it, so the dispatcher exists as soon as injection
   * finishes.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Also eager. The scope object is fetched during injectMembers, not on first use.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * This provider and the five after it are never called directly here. They are only passed to
   * DoubleCheck.lazy.
   */
  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public CustomApplication_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.proximityRepositoryProvider = proximityRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Same result as the constructor with the same eight arguments in the same order.
   */
  public static MembersInjector<CustomApplication> create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new CustomApplication_MembersInjector(dispatcherProvider, applicationScopeProvider, mobilePaymentProvider, userRepositoryProvider, proximityRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(CustomApplication instance) {
    // The two eager get() calls run first. If either throws, none of the six Lazy fields is
    // assigned.
    injectDispatcher(instance, dispatcherProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    // DoubleCheck.lazy returns the same instance on every get() after the first. A new Lazy is
    // made on each injectMembers call, so two calls would give two separate cached instances.
    injectMobilePaymentProvider(instance, DoubleCheck.lazy(mobilePaymentProvider));
    injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
    injectProximityRepository(instance, DoubleCheck.lazy(proximityRepositoryProvider));
    injectRemoteTextRepository(instance, DoubleCheck.lazy(remoteTextRepositoryProvider));
    injectRemoteConfig(instance, DoubleCheck.lazy(remoteConfigProvider));
    injectImageLoader(instance, DoubleCheck.lazy(imageLoaderProvider));
  }

  @InjectedFieldSignature("it.bravetro.app.CustomApplication.dispatcher")
  @DispatcherIo
  public static void injectDispatcher(CustomApplication instance, CoroutineDispatcher dispatcher) {
    // Writes the field directly, so the field cannot be private in CustomApplication.
    instance.dispatcher = dispatcher;
  }

  @InjectedFieldSignature("it.bravetro.app.CustomApplication.applicationScope")
  @ApplicationScope
  public static void injectApplicationScope(CustomApplication instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  /**
   * Stores the Lazy handle itself. No MobilePaymentProvider is built until CustomApplication calls
   * get().
   */
  public static void injectMobilePaymentProvider(CustomApplication instance,
      Lazy<MobilePaymentProvider> mobilePaymentProvider) {
    instance.mobilePaymentProvider = mobilePaymentProvider;
  }

  public static void injectUserRepository(CustomApplication instance,
      Lazy<UserRepository> userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectProximityRepository(CustomApplication instance,
      Lazy<ProximityRepository> proximityRepository) {
    instance.proximityRepository = proximityRepository;
  }

  public static void injectRemoteTextRepository(CustomApplication instance,
      Lazy<RemoteTextRepository> remoteTextRepository) {
    instance.remoteTextRepository = remoteTextRepository;
  }

  /**
   * Like the other Lazy setters, this only stores the handle. Building waits for the first get().
   */
  public static void injectRemoteConfig(CustomApplication instance, Lazy<RemoteConfig> remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * Same pattern: the ImageLoader is created only when the field's get() is first called.
   */
  public static void injectImageLoader(CustomApplication instance, Lazy<ImageLoader> imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
