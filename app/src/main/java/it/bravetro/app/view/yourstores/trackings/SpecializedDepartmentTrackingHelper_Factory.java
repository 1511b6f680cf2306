/*
 * Supplies SpecializedDepartmentTrackingHelper objects, which need no dependencies, so get() only
 * calls the no-argument constructor through newInstance().
 */
package it.bravetro.app.view.yourstores.trackings;

import dagger.internal.Factory;

public final class SpecializedDepartmentTrackingHelper_Factory implements Factory<SpecializedDepartmentTrackingHelper> {
  @Override
  public SpecializedDepartmentTrackingHelper get() {
    return newInstance();
  }

  public static SpecializedDepartmentTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpecializedDepartmentTrackingHelper newInstance() {
    return new SpecializedDepartmentTrackingHelper();
  }

  /**
   * The JVM initializes this holder once, on first use from create(), so every create() call
   * returns the same factory.
   */
  private static final class InstanceHolder {
    private static final SpecializedDepartmentTrackingHelper_Factory INSTANCE = new SpecializedDepartmentTrackingHelper_Factory();
  }
}
