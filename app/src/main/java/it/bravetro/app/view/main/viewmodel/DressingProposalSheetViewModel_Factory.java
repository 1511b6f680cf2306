/*
 * Builds DressingProposalSheetViewModel objects for Dagger from five providers: two repositories,
 * a dressing repository, remote config and a tracking helper. The providers are stored unresolved.
 * Each get() calls them all and hands the results to newInstance, which constructs a new view
 * model. The constructor, create(), newInstance and the target constructor all share one parameter
 * order, which must be kept in step.
 */
package it.bravetro.app.view.main.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DressingRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.settings.tracking.DressingTrackingHelper;

import javax.inject.Provider;

public final class DressingProposalSheetViewModel_Factory implements Factory<DressingProposalSheetViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<DressingRepository> dressingRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Feeds the DressingTrackingHelper that becomes the last constructor argument of the view model.
   */
  private final Provider<DressingTrackingHelper> trackingManagerProvider;

  /**
   * Stores the providers without calling them, so creating the factory has no effect on the
   * repositories.
   */
  public DressingProposalSheetViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DressingRepository> dressingRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DressingTrackingHelper> trackingManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.dressingRepositoryProvider = dressingRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public DressingProposalSheetViewModel get() {
    // Arguments are evaluated left to right, so userRepositoryProvider is called first and
    // trackingManagerProvider last. A throwing provider prevents the later ones from being called
    // and no view model is returned.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), dressingRepositoryProvider.get(), remoteConfigProvider.get(), trackingManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory per call.
   */
  public static DressingProposalSheetViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DressingRepository> dressingRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DressingTrackingHelper> trackingManagerProvider) {
    return new DressingProposalSheetViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, dressingRepositoryProvider, remoteConfigProvider, trackingManagerProvider);
  }

  /**
   * Constructs the view model from resolved dependencies. get() delegates here, keeping one
   * construction path.
   */
  public static DressingProposalSheetViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, DressingRepository dressingRepository,
      RemoteConfig remoteConfig, DressingTrackingHelper trackingManager) {
    return new DressingProposalSheetViewModel(userRepository, remoteTextRepository, dressingRepository, remoteConfig, trackingManager);
  }
}
