/*
 * Holds the lazy class key name for the key-set entry, together with a static field typed as the
 * view model it names.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class AworldGuestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AworldGuestViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.AworldGuestViewModel";
}
