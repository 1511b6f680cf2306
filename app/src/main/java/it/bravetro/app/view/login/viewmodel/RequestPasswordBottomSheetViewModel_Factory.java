/*
 * Produces RequestPasswordBottomSheetViewModel instances from a RemoteConfig provider and a
 * RemoteTextRepository provider. Each get resolves remote config first, then the text repository,
 * and constructs a new view model through newInstance.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class RequestPasswordBottomSheetViewModel_Factory implements Factory<RequestPasswordBottomSheetViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public RequestPasswordBottomSheetViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public RequestPasswordBottomSheetViewModel get() {
    // Every call asks both providers again; the factory keeps no view model between calls.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static RequestPasswordBottomSheetViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new RequestPasswordBottomSheetViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Direct construction with resolved dependencies; the argument order follows the view model
   * constructor.
   */
  public static RequestPasswordBottomSheetViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new RequestPasswordBottomSheetViewModel(remoteConfig, remoteTextRepository);
  }
}
