/*
 * Builds NotificationsListViewModel instances for Dagger. The factory keeps four providers, and
 * get resolves them all and passes the results to newInstance. newInstance calls the view-model
 * constructor in this order: saved state handle, remote config, remote text repository,
 * notification repository. Every get resolves the providers again and returns a new view model.
 */
package it.bravetro.app.view.notifications.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.NotificationRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class NotificationsListViewModel_Factory implements Factory<NotificationsListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationsListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationsListViewModel get() {
    // Providers are resolved left to right, and one that throws prevents construction.
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static NotificationsListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationsListViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, notificationRepositoryProvider);
  }

  /**
   * Constructs the view model straight from ready dependencies, skipping the providers.
   */
  public static NotificationsListViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      NotificationRepository notificationRepository) {
    return new NotificationsListViewModel(savedStateHandle, remoteConfig, remoteTextRepository, notificationRepository);
  }
}
