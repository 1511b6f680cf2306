/*
 * Provides RecipeChefSaporieTrackingHelper objects as a Dagger Factory with no dependencies. get()
 * builds a fresh helper on every call via newInstance(), and create() returns one factory held in
 * a lazily initialised nested class.
 */
package it.bravetro.app.view.recipe.trackings;

import dagger.internal.Factory;

public final class RecipeChefSaporieTrackingHelper_Factory implements Factory<RecipeChefSaporieTrackingHelper> {
  @Override
  public RecipeChefSaporieTrackingHelper get() {
    return newInstance();
  }

  public static RecipeChefSaporieTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecipeChefSaporieTrackingHelper newInstance() {
    return new RecipeChefSaporieTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final RecipeChefSaporieTrackingHelper_Factory INSTANCE = new RecipeChefSaporieTrackingHelper_Factory();
  }
}
