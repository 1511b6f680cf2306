/*
 * Base for StoreLocatorActivity that injects its dependencies once the activity's context becomes
 * available. It casts itself to a component holder and passes itself to
 * StoreLocatorActivity_GeneratedInjector.
 */
package it.bravetro.app.view.storelocator;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.bravetro.app.view.abstracts.ABaseActivity;

public abstract class Hilt_StoreLocatorActivity extends ABaseActivity {
  /**
   * Guards inject so that repeated calls, from the listener or elsewhere, perform injection only
   * once.
   */
  private boolean injected = false;

  Hilt_StoreLocatorActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StoreLocatorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectStoreLocatorActivity((StoreLocatorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
