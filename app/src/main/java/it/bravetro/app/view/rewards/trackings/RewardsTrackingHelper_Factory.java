/*
 * Hands Dagger RewardsTrackingHelper objects: create returns one shared factory, and each get
 * builds a new helper.
 */
package it.bravetro.app.view.rewards.trackings;

import dagger.internal.Factory;

public final class RewardsTrackingHelper_Factory implements Factory<RewardsTrackingHelper> {
  @Override
  public RewardsTrackingHelper get() {
    return newInstance();
  }

  public static RewardsTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RewardsTrackingHelper newInstance() {
    return new RewardsTrackingHelper();
  }

  /**
   * The holder class defers building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final RewardsTrackingHelper_Factory INSTANCE = new RewardsTrackingHelper_Factory();
  }
}
