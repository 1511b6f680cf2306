/*
 * Builds SettingsViewModel instances for Dagger from one Provider per constructor dependency.
 * create() wraps eight providers in a new factory. Each get() asks every provider for a value and
 * passes the results to newInstance(), which calls the SettingsViewModel constructor. The factory
 * keeps only the providers, so each get() returns a new view model; whether the dependencies
 * themselves are shared depends on how each Provider was bound.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.DigitalPreferencesRepository;
import it.bravetro.app.model.repository.DressingRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.utils.ParametricTermsPDFHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Supplies the dispatcher for the constructor's mainDispatcher parameter; the
   * CoroutineDispatcher type alone does not fix which dispatcher arrives, since the binding behind
   * this provider decides that.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  private final Provider<ParametricTermsPDFHelper> parametricTermsPDFHelperProvider;

  private final Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider;

  private final Provider<DressingRepository> dressingRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public SettingsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<ParametricTermsPDFHelper> parametricTermsPDFHelperProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider,
      Provider<DressingRepository> dressingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
    this.parametricTermsPDFHelperProvider = parametricTermsPDFHelperProvider;
    this.digitalPreferencesRepositoryProvider = digitalPreferencesRepositoryProvider;
    this.dressingRepositoryProvider = dressingRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Arguments follow the SettingsViewModel constructor's parameter order, and each get() calls
    // every provider exactly once.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), mainDispatcherProvider.get(), biometricRepositoryProvider.get(), parametricTermsPDFHelperProvider.get(), digitalPreferencesRepositoryProvider.get(), dressingRepositoryProvider.get());
  }

  /**
   * Static entry point with no caching, so two calls yield two independent factories sharing the
   * same providers.
   */
  public static SettingsViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<ParametricTermsPDFHelper> parametricTermsPDFHelperProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider,
      Provider<DressingRepository> dressingRepositoryProvider) {
    return new SettingsViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, mainDispatcherProvider, biometricRepositoryProvider, parametricTermsPDFHelperProvider, digitalPreferencesRepositoryProvider, dressingRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all eight dependencies build the view model without
   * providers; get() goes through here too, so both paths construct it the same way.
   */
  public static SettingsViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      CoroutineDispatcher mainDispatcher, BiometricRepository biometricRepository,
      ParametricTermsPDFHelper parametricTermsPDFHelper,
      DigitalPreferencesRepository digitalPreferencesRepository,
      DressingRepository dressingRepository) {
    return new SettingsViewModel(userRepository, remoteTextRepository, remoteConfig, mainDispatcher, biometricRepository, parametricTermsPDFHelper, digitalPreferencesRepository, dressingRepository);
  }
}
