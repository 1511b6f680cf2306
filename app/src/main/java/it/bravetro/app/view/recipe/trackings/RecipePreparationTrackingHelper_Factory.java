/*
 * Provides RecipePreparationTrackingHelper objects as a Dagger Factory without inputs. get()
 * forwards to newInstance(), which constructs a new helper each time, while create() returns one
 * shared factory created when the holder class loads.
 */
package it.bravetro.app.view.recipe.trackings;

import dagger.internal.Factory;

public final class RecipePreparationTrackingHelper_Factory implements Factory<RecipePreparationTrackingHelper> {
  @Override
  public RecipePreparationTrackingHelper get() {
    return newInstance();
  }

  public static RecipePreparationTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecipePreparationTrackingHelper newInstance() {
    return new RecipePreparationTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final RecipePreparationTrackingHelper_Factory INSTANCE = new RecipePreparationTrackingHelper_Factory();
  }
}
