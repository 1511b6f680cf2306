/*
 * Builds BannerRepository objects for Dagger, combining a UserRepository and a NetworkProvider
 * with three more repositories. These are BravetroDays, SpaceAnniversary and DigitalPreferences.
 * The constructor or create() only stores the five providers. get() resolves them in declaration
 * order and passes the results through newInstance() into the BannerRepository constructor,
 * position for position.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

public final class BannerRepository_Factory implements Factory<BannerRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  /**
   * The three repository providers below are resolved only inside get(), after the user repository
   * and the NetworkProvider.
   */
  private final Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider;

  private final Provider<SpaceAnniversaryRepository> spaceAnniversaryRepositoryProvider;

  private final Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider;

  public BannerRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider,
      Provider<SpaceAnniversaryRepository> spaceAnniversaryRepositoryProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkProvider = networkProvider;
    this.bravetroDaysRepositoryProvider = bravetroDaysRepositoryProvider;
    this.spaceAnniversaryRepositoryProvider = spaceAnniversaryRepositoryProvider;
    this.digitalPreferencesRepositoryProvider = digitalPreferencesRepositoryProvider;
  }

  @Override
  public BannerRepository get() {
    // Each call queries all five providers left to right and builds a new BannerRepository. A
    // provider that throws stops construction before any later provider is asked.
    return newInstance(userRepositoryProvider.get(), networkProvider.get(), bravetroDaysRepositoryProvider.get(), spaceAnniversaryRepositoryProvider.get(), digitalPreferencesRepositoryProvider.get());
  }

  public static BannerRepository_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider,
      Provider<SpaceAnniversaryRepository> spaceAnniversaryRepositoryProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider) {
    return new BannerRepository_Factory(userRepositoryProvider, networkProvider, bravetroDaysRepositoryProvider, spaceAnniversaryRepositoryProvider, digitalPreferencesRepositoryProvider);
  }

  /**
   * The five parameters have distinct types and must follow the BannerRepository constructor's
   * order. This method performs no resolution of its own.
   */
  public static BannerRepository newInstance(UserRepository userRepository,
      NetworkProvider networkProvider, BravetroDaysRepository bravetroDaysRepository,
      SpaceAnniversaryRepository spaceAnniversaryRepository,
      DigitalPreferencesRepository digitalPreferencesRepository) {
    return new BannerRepository(userRepository, networkProvider, bravetroDaysRepository, spaceAnniversaryRepository, digitalPreferencesRepository);
  }
}
