/*
 * Builds CorporateDataViewModel instances for Dagger from a remote config and a remote text
 * repository, each kept as a provider. get() resolves both and calls newInstance, which passes
 * them to the view model constructor. create() is the static wrapper around this class's
 * constructor.
 */
package it.bravetro.app.view.contactus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CorporateDataViewModel_Factory implements Factory<CorporateDataViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public CorporateDataViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public CorporateDataViewModel get() {
    // Remote config comes before the text repository here, which is the reverse of the other view
    // model factories and matches this view model's constructor.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static CorporateDataViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new CorporateDataViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  public static CorporateDataViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new CorporateDataViewModel(remoteConfig, remoteTextRepository);
  }
}
