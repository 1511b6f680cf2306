/*
 * Supplies BravetroPayLandingViewModel instances. The seven providers are stored unchanged, and
 * each get call resolves every one of them and forwards the values to newInstance, which calls the
 * view model's constructor. create is a static alias for the constructor, and newInstance lets
 * callers with ready values skip the providers.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.repository.MobilePaymentRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.utils.ParametricTermsPDFHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a BravetroPayLandingViewModel from seven dependencies. None is resolved until get(), so
 * creating the factory touches none of them.
 */
public final class BravetroPayLandingViewModel_Factory implements Factory<BravetroPayLandingViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ParametricTermsPDFHelper> termsPDFHelperProvider;

  /**
   * Supplies the CoroutineDispatcher handed to the view model as its mainDispatcher argument;
   * which dispatcher arrives depends on how this provider is bound.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Yields the MobilePaymentProvider passed sixth to the view model.
   */
  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider;

  public BravetroPayLandingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ParametricTermsPDFHelper> termsPDFHelperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    // Source of the ParametricTermsPDFHelper passed as the view model's termsPDFHelper argument.
    this.termsPDFHelperProvider = termsPDFHelperProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.mobilePaymentRepositoryProvider = mobilePaymentRepositoryProvider;
  }

  @Override
  public BravetroPayLandingViewModel get() {
    // Reads the providers in parameter order, user repository first and payment repository last.
    // If any read throws, no view model is built and the later providers are not read.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), termsPDFHelperProvider.get(), mainDispatcherProvider.get(), mobilePaymentProvider.get(), mobilePaymentRepositoryProvider.get());
  }

  /**
   * Static entry equal to calling the constructor with the same seven providers in the same order.
   */
  public static BravetroPayLandingViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ParametricTermsPDFHelper> termsPDFHelperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider) {
    return new BravetroPayLandingViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, termsPDFHelperProvider, mainDispatcherProvider, mobilePaymentProvider, mobilePaymentRepositoryProvider);
  }

  /**
   * Takes the seven dependencies in the constructor's order. Because every type differs, a
   * reordered call fails to compile rather than mixing values.
   */
  public static BravetroPayLandingViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      ParametricTermsPDFHelper termsPDFHelper, CoroutineDispatcher mainDispatcher,
      MobilePaymentProvider mobilePaymentProvider,
      MobilePaymentRepository mobilePaymentRepository) {
    return new BravetroPayLandingViewModel(userRepository, remoteTextRepository, remoteConfig, termsPDFHelper, mainDispatcher, mobilePaymentProvider, mobilePaymentRepository);
  }
}
