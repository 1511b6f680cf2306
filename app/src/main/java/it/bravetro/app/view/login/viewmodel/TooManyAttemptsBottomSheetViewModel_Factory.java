/*
 * Creates TooManyAttemptsBottomSheetViewModel objects for Dagger from two providers, remote config
 * and remote texts. get() resolves both and hands them to newInstance, which calls the view model
 * constructor. create() builds the factory statically.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TooManyAttemptsBottomSheetViewModel_Factory implements Factory<TooManyAttemptsBottomSheetViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public TooManyAttemptsBottomSheetViewModel_Factory(
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  // Both providers are queried on every call, config before texts, and a new view model is
  // returned each time.
  @Override
  public TooManyAttemptsBottomSheetViewModel get() {
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static TooManyAttemptsBottomSheetViewModel_Factory create(
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new TooManyAttemptsBottomSheetViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  // Skips the providers: takes values that are already resolved and passes them straight to the
  // constructor.
  public static TooManyAttemptsBottomSheetViewModel newInstance(final RemoteConfig remoteConfig,
      final RemoteTextRepository remoteTextRepository) {
    return new TooManyAttemptsBottomSheetViewModel(remoteConfig, remoteTextRepository);
  }
}
