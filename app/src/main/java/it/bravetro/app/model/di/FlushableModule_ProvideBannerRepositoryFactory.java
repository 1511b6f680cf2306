/*
 * Supplies the BannerRepository, which FlushableModule assembles from six collaborators: the user,
 * session, digital-preferences, Bravetro-days and space-anniversary repositories plus a
 * NetworkProvider. get() resolves all six providers in constructor order and hands them to
 * provideBannerRepository. That method delegates to the FlushableModule singleton and throws
 * NullPointerException on a null result. Every get() asks each provider again, so whether the
 * banner repository shares state with other consumers depends on how those bindings and this one
 * are scoped.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.BannerRepository;
import it.bravetro.app.model.repository.BravetroDaysRepository;
import it.bravetro.app.model.repository.DigitalPreferencesRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.SpaceAnniversaryRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class FlushableModule_ProvideBannerRepositoryFactory implements Factory<BannerRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Unlike the fields around it, this one lacks the Repository suffix. It supplies the
   * NetworkProvider argument, which is third in order.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider;

  private final Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider;

  private final Provider<SpaceAnniversaryRepository> spaceAnniversaryRepositoryProvider;

  /**
   * Each provider has a distinct generic type, so passing them in the wrong order fails to compile
   * rather than miswiring.
   */
  public FlushableModule_ProvideBannerRepositoryFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider,
      Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider,
      Provider<SpaceAnniversaryRepository> spaceAnniversaryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.networkProvider = networkProvider;
    this.digitalPreferencesRepositoryProvider = digitalPreferencesRepositoryProvider;
    this.bravetroDaysRepositoryProvider = bravetroDaysRepositoryProvider;
    this.spaceAnniversaryRepositoryProvider = spaceAnniversaryRepositoryProvider;
  }

  @Override
  public BannerRepository get() {
    // All six dependencies are resolved before FlushableModule runs, so if any provider throws, no
    // repository is created.
    return provideBannerRepository(userRepositoryProvider.get(), sessionRepositoryProvider.get(), networkProvider.get(), digitalPreferencesRepositoryProvider.get(), bravetroDaysRepositoryProvider.get(), spaceAnniversaryRepositoryProvider.get());
  }

  public static FlushableModule_ProvideBannerRepositoryFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider,
      Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider,
      Provider<SpaceAnniversaryRepository> spaceAnniversaryRepositoryProvider) {
    return new FlushableModule_ProvideBannerRepositoryFactory(userRepositoryProvider, sessionRepositoryProvider, networkProvider, digitalPreferencesRepositoryProvider, bravetroDaysRepositoryProvider, spaceAnniversaryRepositoryProvider);
  }

  /**
   * Static path for callers that already hold resolved values; it skips the providers entirely.
   */
  public static BannerRepository provideBannerRepository(UserRepository userRepository,
      SessionRepository sessionRepository, NetworkProvider networkProvider,
      DigitalPreferencesRepository digitalPreferencesRepository,
      BravetroDaysRepository bravetroDaysRepository,
      SpaceAnniversaryRepository spaceAnniversaryRepository) {
    // checkNotNullFromProvides turns a null from FlushableModule into a NullPointerException here
    // rather than in a later caller.
    return Preconditions.checkNotNullFromProvides(FlushableModule.INSTANCE.provideBannerRepository(userRepository, sessionRepository, networkProvider, digitalPreferencesRepository, bravetroDaysRepository, spaceAnniversaryRepository));
  }
}
