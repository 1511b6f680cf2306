/*
 * Builds OnBoardingTutorialViewModel objects for Dagger from five providers kept by the factory.
 * get pulls one value from each provider, in constructor order, and passes them to newInstance,
 * which calls the constructor directly. create wraps a set of providers in a new factory. Callers
 * that already hold the five values can use newInstance and skip the providers.
 */
package it.bravetro.app.view.splash.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.OnBoardingRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class OnBoardingTutorialViewModel_Factory implements Factory<OnBoardingTutorialViewModel> {
  /**
   * Providers are stored, not resolved, so dependencies are fetched only when get runs, once per
   * view model created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  public OnBoardingTutorialViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
  }

  @Override
  public OnBoardingTutorialViewModel get() {
    // Each call asks every provider anew; whether the five values are shared across view models
    // depends on how those providers are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), onBoardingRepositoryProvider.get());
  }

  public static OnBoardingTutorialViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    return new OnBoardingTutorialViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, onBoardingRepositoryProvider);
  }

  /**
   * Arguments follow the constructor's order; all five types differ, so a swapped pair would fail
   * to compile rather than reach the wrong parameter.
   */
  public static OnBoardingTutorialViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      RemoteImagesRepository remoteImagesRepository,
      OnBoardingRepository onBoardingRepository) {
    return new OnBoardingTutorialViewModel(savedStateHandle, remoteConfig, remoteTextRepository, remoteImagesRepository, onBoardingRepository);
  }
}
