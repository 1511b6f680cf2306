/*
 * Builds LoginNoShopAgreementsViewModel objects for Dagger from six stored providers, one of them
 * for an androidx SavedStateHandle. get() asks each provider for a value on every call and passes
 * the results to newInstance, which calls the view-model constructor. create wraps providers in a
 * new factory. newInstance accepts already-resolved dependencies.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class LoginNoShopAgreementsViewModel_Factory implements Factory<LoginNoShopAgreementsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  /**
   * Stores the providers as given. None is called until get(), so the SavedStateHandle is not
   * requested when the factory is built.
   */
  public LoginNoShopAgreementsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public LoginNoShopAgreementsViewModel get() {
    // Each call resolves all six providers again, including the SavedStateHandle, and returns a
    // new view model. The arguments must stay in newInstance's order: user, remote config, saved
    // state, remote text, privacy, stores.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), privacyRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Static entry that builds a new factory from the six providers with no checks; a null provider
   * fails only when get() calls it.
   */
  public static LoginNoShopAgreementsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new LoginNoShopAgreementsViewModel_Factory(userRepositoryProvider, remoteConfigProvider, savedStateHandleProvider, remoteTextRepositoryProvider, privacyRepositoryProvider, storesRepositoryProvider);
  }

  /**
   * Hands the six dependencies unchanged to the LoginNoShopAgreementsViewModel constructor in the
   * declared order.
   */
  public static LoginNoShopAgreementsViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, SavedStateHandle savedStateHandle,
      RemoteTextRepository remoteTextRepository, PrivacyRepository privacyRepository,
      StoresRepository storesRepository) {
    return new LoginNoShopAgreementsViewModel(userRepository, remoteConfig, savedStateHandle, remoteTextRepository, privacyRepository, storesRepository);
  }
}
