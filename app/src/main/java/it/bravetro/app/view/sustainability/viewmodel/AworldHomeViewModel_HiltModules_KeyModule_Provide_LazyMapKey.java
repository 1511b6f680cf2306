/*
 * Gives the key module's lazy map key as AworldHomeViewModel's qualified class name, plus a static
 * field of that type.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class AworldHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AworldHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.AworldHomeViewModel";
}
