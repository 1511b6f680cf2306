/*
 * Builds the Hilt service component on first use and injects the service's dependencies once.
 * componentManager creates the manager lazily with double-checked locking, generatedComponent
 * reads the component from it, and inject casts that component to the generated injector.
 */
package it.bravetro.app.service.firebase.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BravetroFirebaseMessagingService. It owns the service component and injects the
 * service in onCreate, before the subclass handles any message.
 */
public abstract class Hilt_BravetroFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so that a thread reading it outside the lock sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the base
    // service starts.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked inside the lock, so two threads that both passed the first check create only
        // one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag keeps a repeated call from injecting twice.
    if (!injected) {
      injected = true;
      ((BravetroFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectBravetroFirebaseMessagingService(UnsafeCasts.<BravetroFirebaseMessagingService>unsafeCast(this));
    }
  }
}
