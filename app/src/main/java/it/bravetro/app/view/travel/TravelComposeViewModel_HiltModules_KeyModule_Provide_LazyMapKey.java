/*
 * Keeps the view model's qualified class name as a string, beside a null field of that type.
 */
package it.bravetro.app.view.travel;

public final class TravelComposeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.travel.TravelComposeViewModel";

  static TravelComposeViewModel keepFieldType = null;
}
