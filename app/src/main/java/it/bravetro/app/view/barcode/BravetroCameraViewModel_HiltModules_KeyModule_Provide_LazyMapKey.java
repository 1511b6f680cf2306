/*
 * Names the camera view model's key-set class key as a string, while keepFieldType refers to the
 * type itself.
 */
package it.bravetro.app.view.barcode;

public final class BravetroCameraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.barcode.BravetroCameraViewModel";

  static BravetroCameraViewModel keepFieldType;
}
