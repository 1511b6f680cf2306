/*
 * Supplies InsurancesMyProtectionsTrackingManager objects, which take no dependencies, through one
 * shared factory held in a nested holder class, while each get() builds a new manager.
 */
package it.bravetro.app.view.profile.tracking;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsurancesMyProtectionsTrackingManager_Factory implements Factory<InsurancesMyProtectionsTrackingManager> {
  @Override
  public InsurancesMyProtectionsTrackingManager get() {
    return newInstance();
  }

  public static InsurancesMyProtectionsTrackingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsurancesMyProtectionsTrackingManager newInstance() {
    return new InsurancesMyProtectionsTrackingManager();
  }

  // The JVM initialises this class, and so INSTANCE, only once, on first access from create().
  private static final class InstanceHolder {
    private static final InsurancesMyProtectionsTrackingManager_Factory INSTANCE = new InsurancesMyProtectionsTrackingManager_Factory();
  }
}
