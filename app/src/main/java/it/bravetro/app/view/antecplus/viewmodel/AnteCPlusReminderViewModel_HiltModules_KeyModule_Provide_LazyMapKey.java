/*
 * Stores the view model class name for the lazy class key of KeyModule's provide binding, and the
 * typed field keeps that class referenced.
 */
package it.bravetro.app.view.antecplus.viewmodel;

public final class AnteCPlusReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AnteCPlusReminderViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.antecplus.viewmodel.AnteCPlusReminderViewModel";
}
