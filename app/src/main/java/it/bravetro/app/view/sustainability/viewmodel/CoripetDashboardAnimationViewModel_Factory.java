/*
 * Builds CoripetDashboardAnimationViewModel objects for Dagger from a user repository provider and
 * a Coripet repository provider. get resolves both providers and passes the results to
 * newInstance. Each call returns a new view model.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CoripetRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class CoripetDashboardAnimationViewModel_Factory implements Factory<CoripetDashboardAnimationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoripetRepository> coripetRepositoryProvider;

  public CoripetDashboardAnimationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoripetRepository> coripetRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.coripetRepositoryProvider = coripetRepositoryProvider;
  }

  @Override
  public CoripetDashboardAnimationViewModel get() {
    // User repository is resolved before the Coripet repository, matching the constructor's
    // parameter order.
    return newInstance(userRepositoryProvider.get(), coripetRepositoryProvider.get());
  }

  public static CoripetDashboardAnimationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoripetRepository> coripetRepositoryProvider) {
    return new CoripetDashboardAnimationViewModel_Factory(userRepositoryProvider, coripetRepositoryProvider);
  }

  public static CoripetDashboardAnimationViewModel newInstance(UserRepository userRepository,
      CoripetRepository coripetRepository) {
    // Used by get and available directly when both repositories are already in hand.
    return new CoripetDashboardAnimationViewModel(userRepository, coripetRepository);
  }
}
