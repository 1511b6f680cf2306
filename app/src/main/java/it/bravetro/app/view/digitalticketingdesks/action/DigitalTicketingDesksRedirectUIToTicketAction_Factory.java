/*
 * Builds DigitalTicketingDesksRedirectUIToTicketAction for Dagger. The constructor and create()
 * only store the user repository provider and the desks repository provider. Each get() call then
 * asks both providers for a value and passes the pair to newInstance, which calls the action's
 * constructor.
 */
package it.bravetro.app.view.digitalticketingdesks.action;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalTicketingDesksRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class DigitalTicketingDesksRedirectUIToTicketAction_Factory implements Factory<DigitalTicketingDesksRedirectUIToTicketAction> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider;

  public DigitalTicketingDesksRedirectUIToTicketAction_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.digitalTicketingDesksRepositoryProvider = digitalTicketingDesksRepositoryProvider;
  }

  @Override
  public DigitalTicketingDesksRedirectUIToTicketAction get() {
    // Providers are read in constructor order, user repository first and desks repository second.
    // Every call builds a new action because newInstance always invokes the constructor.
    return newInstance(userRepositoryProvider.get(), digitalTicketingDesksRepositoryProvider.get());
  }

  public static DigitalTicketingDesksRedirectUIToTicketAction_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    return new DigitalTicketingDesksRedirectUIToTicketAction_Factory(userRepositoryProvider, digitalTicketingDesksRepositoryProvider);
  }

  public static DigitalTicketingDesksRedirectUIToTicketAction newInstance(
      UserRepository userRepository,
      DigitalTicketingDesksRepository digitalTicketingDesksRepository) {
    return new DigitalTicketingDesksRedirectUIToTicketAction(userRepository, digitalTicketingDesksRepository);
  }
}
