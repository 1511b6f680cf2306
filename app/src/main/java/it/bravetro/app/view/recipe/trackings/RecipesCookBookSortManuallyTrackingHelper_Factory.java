/*
 * Supplies RecipesCookBookSortManuallyTrackingHelper instances through a stateless Dagger Factory.
 * get() and newInstance() both end in the no-argument constructor, so no two calls share a helper,
 * while create() always returns the single factory kept in InstanceHolder.
 */
package it.bravetro.app.view.recipe.trackings;

import dagger.internal.Factory;

public final class RecipesCookBookSortManuallyTrackingHelper_Factory implements Factory<RecipesCookBookSortManuallyTrackingHelper> {
  @Override
  public RecipesCookBookSortManuallyTrackingHelper get() {
    return newInstance();
  }

  public static RecipesCookBookSortManuallyTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecipesCookBookSortManuallyTrackingHelper newInstance() {
    return new RecipesCookBookSortManuallyTrackingHelper();
  }

  /**
   * The holder is loaded only on first use of INSTANCE, which gives one lazily built factory
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RecipesCookBookSortManuallyTrackingHelper_Factory INSTANCE = new RecipesCookBookSortManuallyTrackingHelper_Factory();
  }
}
