/*
 * Supplies AnteCPlusReminderTrackingHelper instances to Dagger: create returns one shared factory,
 * and every get call builds a new helper through its no-argument constructor, so no helper is
 * cached or reused.
 */
package it.bravetro.app.view.antecplus.tracking;

import dagger.internal.Factory;

public final class AnteCPlusReminderTrackingHelper_Factory implements Factory<AnteCPlusReminderTrackingHelper> {
  @Override
  public AnteCPlusReminderTrackingHelper get() {
    return newInstance();
  }

  public static AnteCPlusReminderTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnteCPlusReminderTrackingHelper newInstance() {
    return new AnteCPlusReminderTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final AnteCPlusReminderTrackingHelper_Factory INSTANCE = new AnteCPlusReminderTrackingHelper_Factory();
  }
}
