/*
 * Injects a DigitalTicketingDesksSectionActivity's dependencies once the activity has a Context.
 * The constructor registers a listener that calls inject(). inject() obtains the component from
 * this activity, casts it to the injector interface and passes the activity to it. The injected
 * flag turns later calls into no-ops.
 */
package it.bravetro.app.view.digitalticketingdesks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.bravetro.app.view.abstracts.ABaseActivity;

public abstract class Hilt_DigitalTicketingDesksSectionActivity extends ABaseActivity {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_DigitalTicketingDesksSectionActivity() {
    super();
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
      // The flag is set before injecting, so a reentrant call made during injection does not
      // inject twice.
      injected = true;
      ((DigitalTicketingDesksSectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDigitalTicketingDesksSectionActivity(UnsafeCasts.<DigitalTicketingDesksSectionActivity>unsafeCast(this));
    }
  }
}
