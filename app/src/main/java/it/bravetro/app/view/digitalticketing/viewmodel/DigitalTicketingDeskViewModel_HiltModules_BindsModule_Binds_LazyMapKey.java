/*
 * Records the class name used as the lazy map key for the BindsModule entry, along with a field
 * typed as that view model class.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

@SuppressWarnings({
    "nullness:initialization.static.field.uninitialized",
    "nullness:type.argument.type.incompatible"
})
public final class DigitalTicketingDeskViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingDeskViewModel";

  static DigitalTicketingDeskViewModel keepFieldType;
}
