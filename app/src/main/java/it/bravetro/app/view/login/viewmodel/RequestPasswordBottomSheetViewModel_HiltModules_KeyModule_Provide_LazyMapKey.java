/*
 * KeyModule lazy key for the password bottom sheet view model: its qualified class name, together
 * with a field of that type.
 */
package it.bravetro.app.view.login.viewmodel;

public final class RequestPasswordBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RequestPasswordBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.RequestPasswordBottomSheetViewModel";
}
