/*
 * Builds SchoolVouchersTermsAndConditionsViewModel instances for Dagger from three providers:
 * remote config, remote text and remote images. The injector gets a factory through create(),
 * which only stores the providers. It later calls get(), which pulls one value from each provider
 * and hands them to newInstance(). newInstance() can also be called directly when the three
 * dependencies are already in hand.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class SchoolVouchersTermsAndConditionsViewModel_Factory implements Factory<SchoolVouchersTermsAndConditionsViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public SchoolVouchersTermsAndConditionsViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
  }

  @Override
  public SchoolVouchersTermsAndConditionsViewModel get() {
    // Each call resolves all three providers in constructor order and returns a fresh view model,
    // since newInstance() always uses new; the argument order must match newInstance()'s parameter
    // list.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get());
  }

  public static SchoolVouchersTermsAndConditionsViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    return new SchoolVouchersTermsAndConditionsViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider);
  }

  public static SchoolVouchersTermsAndConditionsViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository) {
    return new SchoolVouchersTermsAndConditionsViewModel(remoteConfig, remoteTextRepository, remoteImagesRepository);
  }
}
