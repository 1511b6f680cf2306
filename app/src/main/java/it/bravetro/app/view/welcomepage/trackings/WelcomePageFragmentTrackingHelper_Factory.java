/*
 * Creates WelcomePageFragmentTrackingHelper for injection through its no-argument constructor. The
 * factory has no state, so create returns one shared instance held in a nested class and built on
 * first use. get still builds a new helper on every call.
 */
package it.bravetro.app.view.welcomepage.trackings;

import dagger.internal.Factory;

public final class WelcomePageFragmentTrackingHelper_Factory implements Factory<WelcomePageFragmentTrackingHelper> {
  @Override
  public WelcomePageFragmentTrackingHelper get() {
    return newInstance();
  }

  public static WelcomePageFragmentTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WelcomePageFragmentTrackingHelper newInstance() {
    return new WelcomePageFragmentTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final WelcomePageFragmentTrackingHelper_Factory INSTANCE = new WelcomePageFragmentTrackingHelper_Factory();
  }
}
