/*
 * Builds AppTudayViewModel instances for Dagger from four providers: remote texts, remote config,
 * remote images and the AppTudayTrackingHelper. create() stores the providers. get() takes one
 * value from each and passes them to newInstance, which calls the view model constructor, so each
 * get() returns a new view model.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.menu.tracking.AppTudayTrackingHelper;

import javax.inject.Provider;

public final class AppTudayViewModel_Factory implements Factory<AppTudayViewModel> {
  /**
   * Held as providers, so dependencies are resolved on each get() call rather than when the
   * factory is created.
   */
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<AppTudayTrackingHelper> trackingHelperProvider;

  public AppTudayViewModel_Factory(Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<AppTudayTrackingHelper> trackingHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public AppTudayViewModel get() {
    // Providers are queried in argument order; if one throws, the later ones are not asked and no
    // view model is built.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), trackingHelperProvider.get());
  }

  public static AppTudayViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<AppTudayTrackingHelper> trackingHelperProvider) {
    return new AppTudayViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Static entry point that bypasses providers: the caller supplies the four ready dependencies in
   * the constructor's order.
   */
  public static AppTudayViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, RemoteImagesRepository remoteImagesRepository,
      AppTudayTrackingHelper trackingHelper) {
    return new AppTudayViewModel(remoteTextRepository, remoteConfig, remoteImagesRepository, trackingHelper);
  }
}
