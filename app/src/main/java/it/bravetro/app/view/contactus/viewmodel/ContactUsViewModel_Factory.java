/*
 * Builds ContactUsViewModel instances for Dagger from a remote text repository, a remote config
 * and a banner repository. The constructor stores a provider for each of them, and get() resolves
 * them in that order and passes the results to newInstance, which calls the view model
 * constructor. create() wraps the constructor, and newInstance serves callers that already hold
 * the three values.
 */
package it.bravetro.app.view.contactus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BannerRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  public ContactUsViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BannerRepository> bannerRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // A new view model is made on every call. The providers are asked in argument order, and a
    // provider that throws stops construction.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), bannerRepositoryProvider.get());
  }

  public static ContactUsViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BannerRepository> bannerRepositoryProvider) {
    return new ContactUsViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, bannerRepositoryProvider);
  }

  public static ContactUsViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, BannerRepository bannerRepository) {
    return new ContactUsViewModel(remoteTextRepository, remoteConfig, bannerRepository);
  }
}
