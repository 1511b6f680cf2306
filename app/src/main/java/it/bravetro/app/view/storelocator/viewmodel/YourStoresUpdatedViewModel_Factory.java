/*
 * Builds YourStoresUpdatedViewModel instances for Dagger. Four Providers, covering saved state,
 * remote config, remote text and stores, are stored at construction. Each get() resolves them and
 * passes the values to newInstance, which calls the view model's constructor. The only state is
 * the four final Providers, so every get() returns a new view model. newInstance can be used
 * directly when the dependencies are already available.
 */
package it.bravetro.app.view.storelocator.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YourStoresUpdatedViewModel_Factory implements Factory<YourStoresUpdatedViewModel> {
  // Providers are kept unresolved and queried only when a view model is requested, so dependency
  // creation is deferred until get().
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public YourStoresUpdatedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  // Argument order must follow newInstance's parameter list. All four types differ, so a swap
  // would not compile. An exception from any Provider aborts construction.
  @Override
  public YourStoresUpdatedViewModel get() {
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  // Static equivalent of the constructor that allocates a new factory on every call.
  public static YourStoresUpdatedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new YourStoresUpdatedViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, storesRepositoryProvider);
  }

  // Passes its arguments straight to the constructor without validation, nulls included.
  public static YourStoresUpdatedViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      StoresRepository storesRepository) {
    return new YourStoresUpdatedViewModel(savedStateHandle, remoteConfig, remoteTextRepository, storesRepository);
  }
}
