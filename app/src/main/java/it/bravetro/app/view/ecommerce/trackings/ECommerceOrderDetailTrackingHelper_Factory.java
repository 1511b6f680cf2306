/*
 * Supplies ECommerceOrderDetailTrackingHelper, which takes no dependencies. The factory therefore
 * holds no state, and create() can return one shared factory.
 */
package it.bravetro.app.view.ecommerce.trackings;

import dagger.internal.Factory;

public final class ECommerceOrderDetailTrackingHelper_Factory implements Factory<ECommerceOrderDetailTrackingHelper> {
  @Override
  public ECommerceOrderDetailTrackingHelper get() {
    return newInstance();
  }

  public static ECommerceOrderDetailTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ECommerceOrderDetailTrackingHelper newInstance() {
    return new ECommerceOrderDetailTrackingHelper();
  }

  /**
   * The JVM initializes INSTANCE on first access to this holder, and class initialization is
   * thread-safe, so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final ECommerceOrderDetailTrackingHelper_Factory INSTANCE = new ECommerceOrderDetailTrackingHelper_Factory();
  }
}
