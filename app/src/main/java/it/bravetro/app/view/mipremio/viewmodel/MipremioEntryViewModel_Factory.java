/*
 * Builds MipremioEntryViewModel for Dagger from four providers: the user repository, the entry
 * tracking helper, remote configuration and remote texts. Each get() pulls one value from every
 * provider and passes the values in that order to newInstance(), which calls the view model
 * constructor. The factory caches nothing, so each get() yields a new view model.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.mipremio.trackings.MiPremioEntryTrackingHelper;

import javax.inject.Provider;

public final class MipremioEntryViewModel_Factory implements Factory<MipremioEntryViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MiPremioEntryTrackingHelper> trackingHelperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public MipremioEntryViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MiPremioEntryTrackingHelper> trackingHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public MipremioEntryViewModel get() {
    // Makes four provider calls per view model. Java evaluates arguments left to right, so the
    // user repository is resolved before the tracking helper, the config and the texts.
    return newInstance(userRepositoryProvider.get(), trackingHelperProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  /**
   * Static twin of the constructor, for component code.
   */
  public static MipremioEntryViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MiPremioEntryTrackingHelper> trackingHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new MipremioEntryViewModel_Factory(userRepositoryProvider, trackingHelperProvider, remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies.
   */
  public static MipremioEntryViewModel newInstance(UserRepository userRepository,
      MiPremioEntryTrackingHelper trackingHelper, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new MipremioEntryViewModel(userRepository, trackingHelper, remoteConfig, remoteTextRepository);
  }
}
