/*
 * Supplies ChangePasswordFragmentTrackingHelper objects, which take no dependencies, through one
 * shared factory held in a nested holder class; each get() builds a fresh helper.
 */
package it.bravetro.app.view.profile.tracking;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordFragmentTrackingHelper_Factory implements Factory<ChangePasswordFragmentTrackingHelper> {
  @Override
  public ChangePasswordFragmentTrackingHelper get() {
    return newInstance();
  }

  public static ChangePasswordFragmentTrackingHelper_Factory create() {
    // Returns the same factory on every call; the holder class is initialised on first use.
    return InstanceHolder.INSTANCE;
  }

  public static ChangePasswordFragmentTrackingHelper newInstance() {
    return new ChangePasswordFragmentTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final ChangePasswordFragmentTrackingHelper_Factory INSTANCE = new ChangePasswordFragmentTrackingHelper_Factory();
  }
}
