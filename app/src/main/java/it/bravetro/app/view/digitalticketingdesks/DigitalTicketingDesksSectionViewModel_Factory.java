/*
 * Builds DigitalTicketingDesksSectionViewModel instances from a session helper and a desks
 * repository. get() pulls a value from each Provider and forwards both to newInstance, which calls
 * the view model's constructor. create only wraps the two Providers without reading them, so no
 * dependency is resolved until get() runs.
 */
package it.bravetro.app.view.digitalticketingdesks;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalTicketingDesksRepository;
import it.bravetro.app.view.digitalticketingdesks.helper.DigitalTicketingDesksSessionHelper;

import javax.inject.Provider;

public final class DigitalTicketingDesksSectionViewModel_Factory implements Factory<DigitalTicketingDesksSectionViewModel> {
  private final Provider<DigitalTicketingDesksSessionHelper> sessionHelperProvider;

  private final Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider;

  public DigitalTicketingDesksSectionViewModel_Factory(
      Provider<DigitalTicketingDesksSessionHelper> sessionHelperProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    this.sessionHelperProvider = sessionHelperProvider;
    this.digitalTicketingDesksRepositoryProvider = digitalTicketingDesksRepositoryProvider;
  }

  /**
   * Each call constructs a new view model; the factory holds no instance of its own.
   */
  @Override
  public DigitalTicketingDesksSectionViewModel get() {
    return newInstance(sessionHelperProvider.get(), digitalTicketingDesksRepositoryProvider.get());
  }

  public static DigitalTicketingDesksSectionViewModel_Factory create(
      Provider<DigitalTicketingDesksSessionHelper> sessionHelperProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    return new DigitalTicketingDesksSectionViewModel_Factory(sessionHelperProvider, digitalTicketingDesksRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model directly, skipping the
   * Providers.
   */
  public static DigitalTicketingDesksSectionViewModel newInstance(
      DigitalTicketingDesksSessionHelper sessionHelper,
      DigitalTicketingDesksRepository digitalTicketingDesksRepository) {
    return new DigitalTicketingDesksSectionViewModel(sessionHelper, digitalTicketingDesksRepository);
  }
}
