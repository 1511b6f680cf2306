/*
 * Builds MipremioProductListViewModel from seven dependencies. The constructor or create stores
 * one Provider per dependency. Each get call pulls a value from every provider in turn and passes
 * them to newInstance, which calls the view model's constructor. newInstance can also be called
 * directly with ready objects, skipping the providers.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.MiPremioRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.mipremio.helper.MipremioRewardsHelper;
import it.bravetro.app.view.mipremio.trackings.MipremioProductListTrackingHelper;

import javax.inject.Provider;

public final class MipremioProductListViewModel_Factory implements Factory<MipremioProductListViewModel> {
  /**
   * Providers are stored rather than values, so each view model is built from whatever the
   * providers return at the time get is called.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<MiPremioRepository> miPremioRepositoryProvider;

  private final Provider<MipremioProductListTrackingHelper> trackingHelperProvider;

  private final Provider<MipremioRewardsHelper> mipremioRewardsHelperProvider;

  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  public MipremioProductListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<MiPremioRepository> miPremioRepositoryProvider,
      Provider<MipremioProductListTrackingHelper> trackingHelperProvider,
      Provider<MipremioRewardsHelper> mipremioRewardsHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.miPremioRepositoryProvider = miPremioRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.mipremioRewardsHelperProvider = mipremioRewardsHelperProvider;
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
  }

  /**
   * Calls each provider once, left to right, in the order the view model's constructor takes its
   * parameters; whether two view models share a dependency depends on how each provider is scoped.
   */
  @Override
  public MipremioProductListViewModel get() {
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), miPremioRepositoryProvider.get(), trackingHelperProvider.get(), mipremioRewardsHelperProvider.get(), errorPlaceholderHelperProvider.get());
  }

  /**
   * Static twin of the constructor that takes the same providers in the same order, so callers can
   * build the factory without new.
   */
  public static MipremioProductListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<MiPremioRepository> miPremioRepositoryProvider,
      Provider<MipremioProductListTrackingHelper> trackingHelperProvider,
      Provider<MipremioRewardsHelper> mipremioRewardsHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    return new MipremioProductListViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, miPremioRepositoryProvider, trackingHelperProvider, mipremioRewardsHelperProvider, errorPlaceholderHelperProvider);
  }

  /**
   * Passes the seven objects straight to the constructor in the same order; every parameter type
   * differs, so a wrong argument order fails to compile rather than swapping two dependencies.
   */
  public static MipremioProductListViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      MiPremioRepository miPremioRepository, MipremioProductListTrackingHelper trackingHelper,
      MipremioRewardsHelper mipremioRewardsHelper, ErrorPlaceholderHelper errorPlaceholderHelper) {
    return new MipremioProductListViewModel(userRepository, remoteTextRepository, remoteConfig, miPremioRepository, trackingHelper, mipremioRewardsHelper, errorPlaceholderHelper);
  }
}
