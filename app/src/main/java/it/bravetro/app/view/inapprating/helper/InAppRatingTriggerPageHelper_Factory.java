/*
 * Creates InAppRatingTriggerPageHelper instances from the trigger event manager and remote
 * configuration. Both providers are resolved only when get() is called and are passed to the
 * constructor through newInstance. create and the public constructor are equivalent, and
 * newInstance accepts ready-made dependencies for callers that already hold them.
 */
package it.bravetro.app.view.inapprating.helper;

import dagger.internal.Factory;

import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class InAppRatingTriggerPageHelper_Factory implements Factory<InAppRatingTriggerPageHelper> {
  /**
   * If backed by InAppRatingTriggerEventManager_Factory, each page helper gets a new event manager
   * unless that type is scoped elsewhere.
   */
  private final Provider<InAppRatingTriggerEventManager> inAppRatingTriggerEventManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public InAppRatingTriggerPageHelper_Factory(
      Provider<InAppRatingTriggerEventManager> inAppRatingTriggerEventManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.inAppRatingTriggerEventManagerProvider = inAppRatingTriggerEventManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public InAppRatingTriggerPageHelper get() {
    return newInstance(inAppRatingTriggerEventManagerProvider.get(), remoteConfigProvider.get());
  }

  public static InAppRatingTriggerPageHelper_Factory create(
      Provider<InAppRatingTriggerEventManager> inAppRatingTriggerEventManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new InAppRatingTriggerPageHelper_Factory(inAppRatingTriggerEventManagerProvider, remoteConfigProvider);
  }

  public static InAppRatingTriggerPageHelper newInstance(
      InAppRatingTriggerEventManager inAppRatingTriggerEventManager, RemoteConfig remoteConfig) {
    return new InAppRatingTriggerPageHelper(inAppRatingTriggerEventManager, remoteConfig);
  }
}
