/*
 * Supplies BravetroServicesViewModel to Dagger by combining the user, remote text, remote config,
 * tooltip and digital ticketing helper dependencies. create() and the constructor only store the
 * providers. get() resolves them in field order and routes them through newInstance, the one place
 * that calls the view model constructor.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.TooltipRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalticketingdesks.helper.DigitalTicketingViewModelHelper;

import javax.inject.Provider;

/**
 * Builds a BravetroServicesViewModel from five providers. Every get() asks each provider again, so
 * each call yields a new view model.
 */
public final class BravetroServicesViewModel_Factory implements Factory<BravetroServicesViewModel> {
  /**
   * Every field is a Provider, so no dependency is resolved while the factory is built or while it
   * sits unused.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<TooltipRepository> tooltipRepositoryProvider;

  /**
   * Helper from the digital ticketing package, supplied last to match the constructor's final
   * parameter.
   */
  private final Provider<DigitalTicketingViewModelHelper> digitalTicketingHelperProvider;

  public BravetroServicesViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<DigitalTicketingViewModelHelper> digitalTicketingHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.tooltipRepositoryProvider = tooltipRepositoryProvider;
    this.digitalTicketingHelperProvider = digitalTicketingHelperProvider;
  }

  @Override
  public BravetroServicesViewModel get() {
    // Resolution order is user, remote text, config, tooltip, then helper; an exception from any
    // provider stops the call before the later ones are asked.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), tooltipRepositoryProvider.get(), digitalTicketingHelperProvider.get());
  }

  /**
   * Same as calling the public constructor; each call returns a separate factory.
   */
  public static BravetroServicesViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<DigitalTicketingViewModelHelper> digitalTicketingHelperProvider) {
    return new BravetroServicesViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, tooltipRepositoryProvider, digitalTicketingHelperProvider);
  }

  /**
   * Can be called directly with ready dependencies; the parameter order must follow the view model
   * constructor.
   */
  public static BravetroServicesViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      TooltipRepository tooltipRepository, DigitalTicketingViewModelHelper digitalTicketingHelper) {
    return new BravetroServicesViewModel(userRepository, remoteTextRepository, remoteConfig, tooltipRepository, digitalTicketingHelper);
  }
}
