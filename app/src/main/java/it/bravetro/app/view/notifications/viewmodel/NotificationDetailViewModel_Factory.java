/*
 * Builds NotificationDetailViewModel instances for Dagger. The factory keeps four providers, and
 * get resolves all of them and passes the results to newInstance. newInstance calls the view-model
 * constructor in this order: saved state handle, remote text repository, remote config,
 * notification repository. The providers are resolved on every call, so each get yields a separate
 * view model.
 */
package it.bravetro.app.view.notifications.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.NotificationRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class NotificationDetailViewModel_Factory implements Factory<NotificationDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationDetailViewModel get() {
    // Providers are resolved left to right, and one that throws prevents the view model from being
    // built.
    return newInstance(savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static NotificationDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationDetailViewModel_Factory(savedStateHandleProvider, remoteTextRepositoryProvider, remoteConfigProvider, notificationRepositoryProvider);
  }

  /**
   * Constructs the view model straight from ready dependencies, skipping the providers.
   */
  public static NotificationDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      NotificationRepository notificationRepository) {
    return new NotificationDetailViewModel(savedStateHandle, remoteTextRepository, remoteConfig, notificationRepository);
  }
}
