/*
 * Creates InAppRatingTriggerEventManager instances from a coroutine dispatcher, an application
 * scope, remote configuration and the state machine helper. The four providers are stored at
 * construction and only queried when get() runs, left to right, before the manager's constructor
 * is called through newInstance. All four parameter types differ, so an argument order mistake
 * fails to compile. The same manager type is in turn injected into InAppRatingHelper_Factory and
 * InAppRatingTriggerPageHelper_Factory.
 */
package it.bravetro.app.view.inapprating.helper;

import dagger.internal.Factory;

import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class InAppRatingTriggerEventManager_Factory implements Factory<InAppRatingTriggerEventManager> {
  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<InAppRatingFSMHelper> fsmProvider;

  public InAppRatingTriggerEventManager_Factory(
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<InAppRatingFSMHelper> fsmProvider) {
    this.dispatcherIoProvider = dispatcherIoProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.fsmProvider = fsmProvider;
  }

  @Override
  public InAppRatingTriggerEventManager get() {
    // A provider that throws stops construction before any manager exists, after the providers to
    // its left have already been queried.
    return newInstance(dispatcherIoProvider.get(), applicationScopeProvider.get(), remoteConfigProvider.get(), fsmProvider.get());
  }

  public static InAppRatingTriggerEventManager_Factory create(
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<InAppRatingFSMHelper> fsmProvider) {
    return new InAppRatingTriggerEventManager_Factory(dispatcherIoProvider, applicationScopeProvider, remoteConfigProvider, fsmProvider);
  }

  public static InAppRatingTriggerEventManager newInstance(CoroutineDispatcher dispatcherIo,
      CoroutineScope applicationScope, RemoteConfig remoteConfig, InAppRatingFSMHelper fsm) {
    return new InAppRatingTriggerEventManager(dispatcherIo, applicationScope, remoteConfig, fsm);
  }
}
