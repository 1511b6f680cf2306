/*
 * Supplies a new SchoolBooksTrackingHelper on each get() via its no-argument constructor, while
 * create() always returns the same factory instance.
 */
package it.bravetro.app.view.menu.tracking;

import dagger.internal.Factory;

public final class SchoolBooksTrackingHelper_Factory implements Factory<SchoolBooksTrackingHelper> {
  @Override
  public SchoolBooksTrackingHelper get() {
    return newInstance();
  }

  public static SchoolBooksTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchoolBooksTrackingHelper newInstance() {
    return new SchoolBooksTrackingHelper();
  }

  /**
   * Holder-class idiom: INSTANCE is built once, when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final SchoolBooksTrackingHelper_Factory INSTANCE = new SchoolBooksTrackingHelper_Factory();
  }
}
