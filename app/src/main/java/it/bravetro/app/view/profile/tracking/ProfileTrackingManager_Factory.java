/*
 * Supplies ProfileTrackingManager objects with no dependencies; create() hands out one shared
 * factory from a nested holder class, and each get() builds a new manager.
 */
package it.bravetro.app.view.profile.tracking;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileTrackingManager_Factory implements Factory<ProfileTrackingManager> {
  @Override
  public ProfileTrackingManager get() {
    return newInstance();
  }

  public static ProfileTrackingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileTrackingManager newInstance() {
    return new ProfileTrackingManager();
  }

  private static final class InstanceHolder {
    private static final ProfileTrackingManager_Factory INSTANCE = new ProfileTrackingManager_Factory();
  }
}
