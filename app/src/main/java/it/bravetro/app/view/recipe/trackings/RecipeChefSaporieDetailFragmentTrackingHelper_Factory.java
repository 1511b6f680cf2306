/*
 * Supplies RecipeChefSaporieDetailFragmentTrackingHelper instances through a Dagger Factory with
 * no dependencies: get() delegates to newInstance(), which calls the no-argument constructor, so
 * every call yields a new helper. create() always hands back the same factory object.
 */
package it.bravetro.app.view.recipe.trackings;

import dagger.internal.Factory;

public final class RecipeChefSaporieDetailFragmentTrackingHelper_Factory implements Factory<RecipeChefSaporieDetailFragmentTrackingHelper> {
  @Override
  public RecipeChefSaporieDetailFragmentTrackingHelper get() {
    return newInstance();
  }

  public static RecipeChefSaporieDetailFragmentTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecipeChefSaporieDetailFragmentTrackingHelper newInstance() {
    return new RecipeChefSaporieDetailFragmentTrackingHelper();
  }

  private static final class InstanceHolder {
    /**
     * Java initialises the nested holder class on first access, so the shared factory is built
     * only when create() is first called.
     */
    private static final RecipeChefSaporieDetailFragmentTrackingHelper_Factory INSTANCE = new RecipeChefSaporieDetailFragmentTrackingHelper_Factory();
  }
}
