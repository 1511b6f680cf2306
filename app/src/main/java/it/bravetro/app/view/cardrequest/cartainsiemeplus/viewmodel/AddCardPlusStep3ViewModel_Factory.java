/*
 * Builds AddCardPlusStep3ViewModel from seven dependencies: UserRepository, RemoteTextRepository,
 * RemoteConfig, CardRepository, and the factories for the simple text, dropdown and date picker
 * field helpers. Unlike the Step1 and Step2 factories, it takes no NetworkProvider. The
 * constructor and create only store the providers. get resolves them and passes the values through
 * newInstance to the view model constructor, and newInstance also serves callers that already have
 * the dependencies.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CardRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.utils.field.DatePickerFieldHelper;
import it.bravetro.app.view.utils.field.DropdownFieldHelper;
import it.bravetro.app.view.utils.field.SimpleTextFieldHelper;

import javax.inject.Provider;

public final class AddCardPlusStep3ViewModel_Factory implements Factory<AddCardPlusStep3ViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SimpleTextFieldHelper.Factory> textFieldHelperFactoryProvider;

  private final Provider<DropdownFieldHelper.Factory> dropdownFieldHelperFactoryProvider;

  /**
   * Provides DatePickerFieldHelper.Factory, matching the view model's datePickerFieldHelper
   * parameter.
   */
  private final Provider<DatePickerFieldHelper.Factory> datePickerFieldHelperProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  public AddCardPlusStep3ViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SimpleTextFieldHelper.Factory> textFieldHelperFactoryProvider,
      Provider<DropdownFieldHelper.Factory> dropdownFieldHelperFactoryProvider,
      Provider<DatePickerFieldHelper.Factory> datePickerFieldHelperProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.textFieldHelperFactoryProvider = textFieldHelperFactoryProvider;
    this.dropdownFieldHelperFactoryProvider = dropdownFieldHelperFactoryProvider;
    this.datePickerFieldHelperProvider = datePickerFieldHelperProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public AddCardPlusStep3ViewModel get() {
    // Each get resolves all seven providers in constructor order and builds a new view model with
    // new. Whether the dependencies are shared between calls is up to each provider.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), textFieldHelperFactoryProvider.get(), dropdownFieldHelperFactoryProvider.get(), datePickerFieldHelperProvider.get(), cardRepositoryProvider.get());
  }

  /**
   * Same as the constructor. No provider is called here, so dependencies are resolved only when
   * get runs.
   */
  public static AddCardPlusStep3ViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SimpleTextFieldHelper.Factory> textFieldHelperFactoryProvider,
      Provider<DropdownFieldHelper.Factory> dropdownFieldHelperFactoryProvider,
      Provider<DatePickerFieldHelper.Factory> datePickerFieldHelperProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new AddCardPlusStep3ViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, textFieldHelperFactoryProvider, dropdownFieldHelperFactoryProvider, datePickerFieldHelperProvider, cardRepositoryProvider);
  }

  /**
   * Arguments are positional and follow the constructor order: the three helper factories sit
   * between RemoteConfig and CardRepository. Adding a dependency means updating this method, get,
   * create and the constructor together.
   */
  public static AddCardPlusStep3ViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      SimpleTextFieldHelper.Factory textFieldHelperFactory,
      DropdownFieldHelper.Factory dropdownFieldHelperFactory,
      DatePickerFieldHelper.Factory datePickerFieldHelper, CardRepository cardRepository) {
    return new AddCardPlusStep3ViewModel(userRepository, remoteTextRepository, remoteConfig, textFieldHelperFactory, dropdownFieldHelperFactory, datePickerFieldHelper, cardRepository);
  }
}
