/*
 * Holds the fully qualified class name used as the lazy key for BindsModule's binding, plus a
 * field typed to the view model.
 */
package it.bravetro.app.view.addcard.viewmodel;

public final class AddCardCompletedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.addcard.viewmodel.AddCardCompletedViewModel";

  static AddCardCompletedViewModel keepFieldType;
}
