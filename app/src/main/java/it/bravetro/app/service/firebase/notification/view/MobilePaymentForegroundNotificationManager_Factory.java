/*
 * Supplies MobilePaymentForegroundNotificationManager instances to Dagger through a factory with
 * no dependencies, so one shared factory object serves every request while get builds a fresh
 * manager on each call.
 */
package it.bravetro.app.service.firebase.notification.view;

import dagger.internal.Factory;

public final class MobilePaymentForegroundNotificationManager_Factory implements Factory<MobilePaymentForegroundNotificationManager> {
  @Override
  public MobilePaymentForegroundNotificationManager get() {
    return newInstance();
  }

  public static MobilePaymentForegroundNotificationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobilePaymentForegroundNotificationManager newInstance() {
    return new MobilePaymentForegroundNotificationManager();
  }

  /**
   * The holder defers creating the shared factory until create first touches it, relying on JVM
   * class initialization to run that exactly once.
   */
  private static final class InstanceHolder {
    private static final MobilePaymentForegroundNotificationManager_Factory INSTANCE = new MobilePaymentForegroundNotificationManager_Factory();
  }
}
