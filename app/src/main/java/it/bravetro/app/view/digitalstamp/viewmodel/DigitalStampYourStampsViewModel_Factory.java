/*
 * Builds DigitalStampYourStampsViewModel instances for Dagger. The constructor, or create(),
 * stores six Providers. Each get() pulls one value from every Provider in a fixed order and hands
 * them to newInstance, which calls the view model constructor. Nothing is cached here, so each
 * get() yields a new view model, and whether dependencies are shared between view models depends
 * only on what the Providers return.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper;

import javax.inject.Provider;

public final class DigitalStampYourStampsViewModel_Factory implements Factory<DigitalStampYourStampsViewModel> {
  /**
   * The Providers are only stored at construction and are first queried inside get(), so resolving
   * dependencies waits until a view model is actually requested.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<DigitalStampsTrackingHelper> trackingHelperProvider;

  public DigitalStampYourStampsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public DigitalStampYourStampsViewModel get() {
    // Arguments must follow newInstance's parameter order. All six types differ, so a swapped
    // argument fails to compile instead of wiring the wrong dependency.
    return newInstance(savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), digitalStampRepositoryProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same six Providers in the same order.
   */
  public static DigitalStampYourStampsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider) {
    return new DigitalStampYourStampsViewModel_Factory(savedStateHandleProvider, remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, digitalStampRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies, with no Provider lookups, in the
   * view model constructor's own parameter order.
   */
  public static DigitalStampYourStampsViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository, DigitalStampRepository digitalStampRepository,
      DigitalStampsTrackingHelper trackingHelper) {
    return new DigitalStampYourStampsViewModel(savedStateHandle, remoteTextRepository, remoteConfig, remoteImagesRepository, digitalStampRepository, trackingHelper);
  }
}
