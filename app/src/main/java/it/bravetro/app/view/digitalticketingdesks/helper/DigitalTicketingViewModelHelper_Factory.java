/*
 * Builds DigitalTicketingViewModelHelper from a user repository provider and a desks repository
 * provider. The providers are stored at construction and are not read until get(), which forwards
 * one value from each to newInstance.
 */
package it.bravetro.app.view.digitalticketingdesks.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalTicketingDesksRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class DigitalTicketingViewModelHelper_Factory implements Factory<DigitalTicketingViewModelHelper> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider;

  public DigitalTicketingViewModelHelper_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.digitalTicketingDesksRepositoryProvider = digitalTicketingDesksRepositoryProvider;
  }

  @Override
  public DigitalTicketingViewModelHelper get() {
    // The user repository is passed first and the desks repository second. This is the same pair
    // and order used by the redirect action factory, but here the result is a view model helper. A
    // new helper is built on every call.
    return newInstance(userRepositoryProvider.get(), digitalTicketingDesksRepositoryProvider.get());
  }

  public static DigitalTicketingViewModelHelper_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    return new DigitalTicketingViewModelHelper_Factory(userRepositoryProvider, digitalTicketingDesksRepositoryProvider);
  }

  public static DigitalTicketingViewModelHelper newInstance(UserRepository userRepository,
      DigitalTicketingDesksRepository digitalTicketingDesksRepository) {
    return new DigitalTicketingViewModelHelper(userRepository, digitalTicketingDesksRepository);
  }
}
