/*
 * Makes ExternalMobilePaymentTransactionActivity fill its own fields once it has a context. The
 * constructor registers a listener that calls inject. inject treats this object as a
 * GeneratedComponentManagerHolder, gets its component and passes the activity to the transaction
 * injector. The casts fail if the object is not both of those types.
 */
package it.bravetro.app.view.mobilepayment.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.bravetro.app.view.abstracts.AMobilePaymentActivity;

public abstract class Hilt_ExternalMobilePaymentTransactionActivity extends AMobilePaymentActivity {
  private boolean injected = false;

  Hilt_ExternalMobilePaymentTransactionActivity() {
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
    // The injected flag makes later calls return at once, so the fields are filled only once per
    // activity.
    if (injected) {
      return;
    }
    injected = true;
    ((ExternalMobilePaymentTransactionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectExternalMobilePaymentTransactionActivity((ExternalMobilePaymentTransactionActivity) UnsafeCasts.<Object>unsafeCast(this));
  }
}
