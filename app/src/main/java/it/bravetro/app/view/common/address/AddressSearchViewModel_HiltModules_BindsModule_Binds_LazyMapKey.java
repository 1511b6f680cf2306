/*
 * Holds the class name that keys the BindsModule map entry, plus a field of that class type.
 */
package it.bravetro.app.view.common.address;

public final class AddressSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.common.address.AddressSearchViewModel";

  static AddressSearchViewModel keepFieldType;
}
