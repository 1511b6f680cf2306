/*
 * Creates BravetroPayTransactionAlertViewModel for Dagger from three providers: one for the saved
 * state handle, one for remote texts and one for remote config. The constructor and create only
 * store the providers. get resolves all three and passes them to newInstance, which calls the
 * ViewModel constructor in that same order.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class BravetroPayTransactionAlertViewModel_Factory implements Factory<BravetroPayTransactionAlertViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public BravetroPayTransactionAlertViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public BravetroPayTransactionAlertViewModel get() {
    // Each call asks every provider for a value and builds a new ViewModel; whether those values
    // are shared depends on the providers' scopes.
    return newInstance(savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them.
   */
  public static BravetroPayTransactionAlertViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new BravetroPayTransactionAlertViewModel_Factory(savedStateHandleProvider, remoteTextRepositoryProvider, remoteConfigProvider);
  }

  /**
   * Builds the ViewModel from dependencies already in hand, with no provider involved.
   */
  public static BravetroPayTransactionAlertViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig) {
    return new BravetroPayTransactionAlertViewModel(savedStateHandle, remoteTextRepository, remoteConfig);
  }
}
