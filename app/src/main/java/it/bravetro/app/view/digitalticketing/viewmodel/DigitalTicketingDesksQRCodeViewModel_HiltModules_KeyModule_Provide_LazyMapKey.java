/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule key-set entry,
 * plus a field typed as that view model.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

@SuppressWarnings({
    "nullness:initialization.static.field.uninitialized",
    "nullness:type.argument.type.incompatible"
})
public final class DigitalTicketingDesksQRCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingDesksQRCodeViewModel";

  static DigitalTicketingDesksQRCodeViewModel keepFieldType;
}
