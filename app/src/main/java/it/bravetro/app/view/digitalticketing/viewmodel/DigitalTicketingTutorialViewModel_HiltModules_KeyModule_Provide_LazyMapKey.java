/*
 * Records the class name used as the lazy map key for the KeyModule key-set entry, along with a
 * field typed as that view model class.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

@SuppressWarnings({
    "nullness:initialization.static.field.uninitialized",
    "nullness:type.argument.type.incompatible"
})
public final class DigitalTicketingTutorialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingTutorialViewModel";

  static DigitalTicketingTutorialViewModel keepFieldType;
}
