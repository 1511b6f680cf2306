/*
 * Supplies InAppRatingTrackingHelper to Dagger through a factory with no dependencies. get
 * delegates to newInstance, so each call yields a fresh helper, while create always hands back one
 * shared factory.
 */
package it.bravetro.app.view.inapprating.tracking;

import dagger.internal.Factory;

public final class InAppRatingTrackingHelper_Factory implements Factory<InAppRatingTrackingHelper> {
  @Override
  public InAppRatingTrackingHelper get() {
    return newInstance();
  }

  public static InAppRatingTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppRatingTrackingHelper newInstance() {
    return new InAppRatingTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final InAppRatingTrackingHelper_Factory INSTANCE = new InAppRatingTrackingHelper_Factory();
  }
}
