/*
 * Ties CustomApplication to its dependency component. componentManager holds the supplier that
 * builds the component, and generatedComponent returns it. onCreate casts that component to the
 * injector interface and injects this instance, then calls Application.onCreate. The injected flag
 * limits injection to one run per instance.
 */
package it.bravetro.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CustomApplication. It owns the SingletonC component, built through the Dagger component
 * DaggerCustomApplication_HiltComponents_SingletonC on first use, and injects the application in
 * onCreate before CustomApplication's own code runs.
 */
public abstract class Hilt_CustomApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier wraps this application in an ApplicationContextModule, making it the context the
   * component can provide.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCustomApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CustomApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so a subclass reads set fields after its own
    // super.onCreate() call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the inject call. If injection throws, the flag stays true and a
      // later call skips injection.
      injected = true;
      ((CustomApplication_GeneratedInjector) generatedComponent())
          .injectCustomApplication(UnsafeCasts.<CustomApplication>unsafeCast(this));
    }
  }
}
