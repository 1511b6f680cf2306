/*
 * Names the biometric view model's key-set class key as a string, while keepFieldType refers to
 * the type itself.
 */
package it.bravetro.app.view.biometric;

public final class BiometricBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.biometric.BiometricBottomSheetViewModel";

  static BiometricBottomSheetViewModel keepFieldType;
}
