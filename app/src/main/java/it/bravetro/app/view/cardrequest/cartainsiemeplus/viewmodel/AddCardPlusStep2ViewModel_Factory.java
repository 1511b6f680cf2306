/*
 * Builds AddCardPlusStep2ViewModel from six dependencies: UserRepository, RemoteTextRepository,
 * RemoteConfig, NetworkProvider, and the factories for the simple text and dropdown field helpers.
 * The constructor and create keep the providers unresolved. get resolves them all and forwards the
 * values to newInstance, which calls the view model constructor. newInstance can also be used
 * directly when the dependencies are already at hand.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.utils.field.DropdownFieldHelper;
import it.bravetro.app.view.utils.field.SimpleTextFieldHelper;

import javax.inject.Provider;

public final class AddCardPlusStep2ViewModel_Factory implements Factory<AddCardPlusStep2ViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * The view model receives SimpleTextFieldHelper.Factory itself rather than a helper instance,
   * and the same holds for the dropdown helper below.
   */
  private final Provider<SimpleTextFieldHelper.Factory> textFieldHelperFactoryProvider;

  private final Provider<DropdownFieldHelper.Factory> dropdownFieldHelperFactoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  public AddCardPlusStep2ViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SimpleTextFieldHelper.Factory> textFieldHelperFactoryProvider,
      Provider<DropdownFieldHelper.Factory> dropdownFieldHelperFactoryProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.textFieldHelperFactoryProvider = textFieldHelperFactoryProvider;
    this.dropdownFieldHelperFactoryProvider = dropdownFieldHelperFactoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public AddCardPlusStep2ViewModel get() {
    // Every get resolves all six providers in constructor order and returns a new view model.
    // Whether dependencies are shared between view models depends on each provider.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), textFieldHelperFactoryProvider.get(), dropdownFieldHelperFactoryProvider.get(), networkProvider.get());
  }

  /**
   * Static alternative to the constructor; no provider is called until get runs.
   */
  public static AddCardPlusStep2ViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SimpleTextFieldHelper.Factory> textFieldHelperFactoryProvider,
      Provider<DropdownFieldHelper.Factory> dropdownFieldHelperFactoryProvider,
      Provider<NetworkProvider> networkProvider) {
    return new AddCardPlusStep2ViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, textFieldHelperFactoryProvider, dropdownFieldHelperFactoryProvider, networkProvider);
  }

  /**
   * Arguments are positional. NetworkProvider comes last here but fourth in the Step1 factory, so
   * reorder with care when the constructor changes.
   */
  public static AddCardPlusStep2ViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      SimpleTextFieldHelper.Factory textFieldHelperFactory,
      DropdownFieldHelper.Factory dropdownFieldHelperFactory, NetworkProvider networkProvider) {
    return new AddCardPlusStep2ViewModel(userRepository, remoteTextRepository, remoteConfig, textFieldHelperFactory, dropdownFieldHelperFactory, networkProvider);
  }
}
