/*
 * Builds MipremioRewardsHelper instances for Dagger. The factory keeps a Provider for the user,
 * remote-text and MiPremio repositories. Each get() resolves all three and passes them to
 * newInstance, which calls the helper's constructor. create wraps the providers, and newInstance
 * serves callers that already hold the repositories.
 */
package it.bravetro.app.view.mipremio.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.MiPremioRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MipremioRewardsHelper_Factory implements Factory<MipremioRewardsHelper> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<MiPremioRepository> miPremioRepositoryProvider;

  public MipremioRewardsHelper_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<MiPremioRepository> miPremioRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.miPremioRepositoryProvider = miPremioRepositoryProvider;
  }

  @Override
  public MipremioRewardsHelper get() {
    // Every call resolves all three providers and builds a new helper, and nothing here caches it.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), miPremioRepositoryProvider.get());
  }

  public static MipremioRewardsHelper_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<MiPremioRepository> miPremioRepositoryProvider) {
    return new MipremioRewardsHelper_Factory(userRepositoryProvider, remoteTextRepositoryProvider, miPremioRepositoryProvider);
  }

  public static MipremioRewardsHelper newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, MiPremioRepository miPremioRepository) {
    // The argument order matches the order in which get() reads the providers.
    return new MipremioRewardsHelper(userRepository, remoteTextRepository, miPremioRepository);
  }
}
