/*
 * Creates InAppRatingHelper instances from the state machine helper, the trigger event manager, an
 * application coroutine scope and remote configuration. get() resolves all four providers left to
 * right and passes them to the constructor through newInstance. The event manager also takes an
 * InAppRatingFSMHelper, so whether this helper and its event manager share one state machine
 * depends on how that type is scoped, not on this factory.
 */
package it.bravetro.app.view.inapprating.helper;

import dagger.internal.Factory;

import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InAppRatingHelper_Factory implements Factory<InAppRatingHelper> {
  /**
   * When backed by InAppRatingFSMHelper_Factory, each get() here builds a fresh state machine
   * helper from its three providers.
   */
  private final Provider<InAppRatingFSMHelper> fsmProvider;

  private final Provider<InAppRatingTriggerEventManager> eventManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public InAppRatingHelper_Factory(Provider<InAppRatingFSMHelper> fsmProvider,
      Provider<InAppRatingTriggerEventManager> eventManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.fsmProvider = fsmProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public InAppRatingHelper get() {
    return newInstance(fsmProvider.get(), eventManagerProvider.get(), applicationScopeProvider.get(), remoteConfigProvider.get());
  }

  public static InAppRatingHelper_Factory create(Provider<InAppRatingFSMHelper> fsmProvider,
      Provider<InAppRatingTriggerEventManager> eventManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new InAppRatingHelper_Factory(fsmProvider, eventManagerProvider, applicationScopeProvider, remoteConfigProvider);
  }

  public static InAppRatingHelper newInstance(InAppRatingFSMHelper fsm,
      InAppRatingTriggerEventManager eventManager, CoroutineScope applicationScope,
      RemoteConfig remoteConfig) {
    return new InAppRatingHelper(fsm, eventManager, applicationScope, remoteConfig);
  }
}
