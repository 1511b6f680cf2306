/*
 * Creates RefreshRedirectHelper through its no-argument constructor. The factory has no state, so
 * create() always returns the same holder-initialized instance, while get() builds a new helper on
 * each call.
 */
package it.bravetro.app.view.refreshCampaign;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RefreshRedirectHelper_Factory implements Factory<RefreshRedirectHelper> {
  @Override
  public RefreshRedirectHelper get() {
    return newInstance();
  }

  public static RefreshRedirectHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshRedirectHelper newInstance() {
    return new RefreshRedirectHelper();
  }

  private static final class InstanceHolder {
    private static final RefreshRedirectHelper_Factory INSTANCE = new RefreshRedirectHelper_Factory();
  }
}
