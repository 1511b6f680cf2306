/*
 * Creates InAppRatingUnderpageHelper instances from the general in-app rating helper, the user
 * repository and remote configuration. The three providers are stored once, queried left to right
 * inside get(), and their results passed positionally to the constructor through newInstance. The
 * rating helper is itself built from the state machine helper and the trigger event manager, so
 * one get() here may build that whole chain unless those types are scoped.
 */
package it.bravetro.app.view.inapprating.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class InAppRatingUnderpageHelper_Factory implements Factory<InAppRatingUnderpageHelper> {
  /**
   * A provider rather than an instance, so the rating helper's chain is built only on demand.
   */
  private final Provider<InAppRatingHelper> inAppRatingHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public InAppRatingUnderpageHelper_Factory(Provider<InAppRatingHelper> inAppRatingHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.inAppRatingHelperProvider = inAppRatingHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public InAppRatingUnderpageHelper get() {
    return newInstance(inAppRatingHelperProvider.get(), userRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static InAppRatingUnderpageHelper_Factory create(
      Provider<InAppRatingHelper> inAppRatingHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new InAppRatingUnderpageHelper_Factory(inAppRatingHelperProvider, userRepositoryProvider, remoteConfigProvider);
  }

  public static InAppRatingUnderpageHelper newInstance(InAppRatingHelper inAppRatingHelper,
      UserRepository userRepository, RemoteConfig remoteConfig) {
    return new InAppRatingUnderpageHelper(inAppRatingHelper, userRepository, remoteConfig);
  }
}
