/*
 * Builds AnteCPlusReminderViewModel objects for Dagger from six dependency providers. The
 * constructor, or create, only stores the providers and calls none of them. Each get call asks
 * every provider for one value, in the order user, remote text, remote config, remote images,
 * reminder repository, tracking helper. It hands them to newInstance, which passes them to the
 * view model constructor in that same order. The factory keeps no other state and caches nothing
 * it builds.
 */
package it.bravetro.app.view.antecplus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.AnteCPlusReminderRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.antecplus.tracking.AnteCPlusReminderTrackingHelper;

import javax.inject.Provider;

public final class AnteCPlusReminderViewModel_Factory implements Factory<AnteCPlusReminderViewModel> {
  /**
   * The providers are held unresolved, so whether get receives a fresh or a shared dependency is
   * decided by each provider, not by this factory.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<AnteCPlusReminderRepository> anteCPlusReminderRepositoryProvider;

  private final Provider<AnteCPlusReminderTrackingHelper> trackingHelperProvider;

  public AnteCPlusReminderViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<AnteCPlusReminderRepository> anteCPlusReminderRepositoryProvider,
      Provider<AnteCPlusReminderTrackingHelper> trackingHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.anteCPlusReminderRepositoryProvider = anteCPlusReminderRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  /**
   * Calls each provider once per invocation, so two get calls build two separate view models that
   * share dependencies only where a provider itself returns the same object.
   */
  @Override
  public AnteCPlusReminderViewModel get() {
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), anteCPlusReminderRepositoryProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the dependency-free factories nearby, which hand
   * out one shared instance.
   */
  public static AnteCPlusReminderViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<AnteCPlusReminderRepository> anteCPlusReminderRepositoryProvider,
      Provider<AnteCPlusReminderTrackingHelper> trackingHelperProvider) {
    return new AnteCPlusReminderViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, anteCPlusReminderRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build the view model directly, without
   * going through any provider.
   */
  public static AnteCPlusReminderViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository,
      AnteCPlusReminderRepository anteCPlusReminderRepository,
      AnteCPlusReminderTrackingHelper trackingHelper) {
    return new AnteCPlusReminderViewModel(userRepository, remoteTextRepository, remoteConfig, remoteImagesRepository, anteCPlusReminderRepository, trackingHelper);
  }
}
