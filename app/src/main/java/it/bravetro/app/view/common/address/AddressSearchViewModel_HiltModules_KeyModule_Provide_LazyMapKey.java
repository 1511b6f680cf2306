/*
 * Holds the class name that keys the KeyModule key-set entry, plus a field of that class type.
 */
package it.bravetro.app.view.common.address;

public final class AddressSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.common.address.AddressSearchViewModel";

  static AddressSearchViewModel keepFieldType;
}
