/*
 * Holds the same class-name key as the BindsModule entry, this time for the KeyModule entry.
 * keepFieldType keeps the view model type referenced.
 */
package it.bravetro.app.view.addcard.viewmodel;

public final class AddPhysicalCardDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel";

  static AddPhysicalCardDataViewModel keepFieldType;
}
