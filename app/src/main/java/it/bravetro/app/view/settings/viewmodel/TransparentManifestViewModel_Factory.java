/*
 * Creates TransparentManifestViewModel instances from a single RemoteConfig provider. create()
 * wraps the provider, and each get() asks it for a RemoteConfig and passes that to newInstance(),
 * which calls the constructor, so every get() returns a new view model.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class TransparentManifestViewModel_Factory implements Factory<TransparentManifestViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Only stores the provider; RemoteConfig is not requested until get().
   */
  public TransparentManifestViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public TransparentManifestViewModel get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static TransparentManifestViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new TransparentManifestViewModel_Factory(remoteConfigProvider);
  }

  public static TransparentManifestViewModel newInstance(RemoteConfig remoteConfig) {
    return new TransparentManifestViewModel(remoteConfig);
  }
}
