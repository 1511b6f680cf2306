/*
 * Builds AddCardInfoSheetViewModel for Dagger from three providers: remote config, remote text and
 * remote images. The constructor and create only store the providers. Each get asks every provider
 * for a value and passes the three, in that order, to newInstance, which calls the view model
 * constructor.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddCardInfoSheetViewModel_Factory implements Factory<AddCardInfoSheetViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  public AddCardInfoSheetViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
  }

  @Override
  public AddCardInfoSheetViewModel get() {
    // Providers are resolved on each call rather than once at construction, so the providers
    // decide whether dependencies are shared between view models; the argument order must match
    // newInstance.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get());
  }

  public static AddCardInfoSheetViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    return new AddCardInfoSheetViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider);
  }

  // Static, so code that already holds the three dependencies can build the view model without any
  // providers.
  public static AddCardInfoSheetViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository) {
    return new AddCardInfoSheetViewModel(remoteConfig, remoteTextRepository, remoteImagesRepository);
  }
}
