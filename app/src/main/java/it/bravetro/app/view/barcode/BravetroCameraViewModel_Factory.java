/*
 * Turns two providers into a camera-screen view model: create() wraps the providers, and get()
 * pulls one RemoteConfig and one RemoteTextRepository from them. It hands both to newInstance(),
 * which calls the constructor directly.
 */
package it.bravetro.app.view.barcode;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

/**
 * Builds a BravetroCameraViewModel from injected providers; every get() call creates a new instance
 * rather than reusing one.
 */
public final class BravetroCameraViewModel_Factory implements Factory<BravetroCameraViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public BravetroCameraViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public BravetroCameraViewModel get() {
    // Both providers are asked on each call, in constructor argument order, so the view model gets
    // whatever instances their own bindings yield at that moment.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static BravetroCameraViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new BravetroCameraViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static BravetroCameraViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new BravetroCameraViewModel(remoteConfig, remoteTextRepository);
  }
}
