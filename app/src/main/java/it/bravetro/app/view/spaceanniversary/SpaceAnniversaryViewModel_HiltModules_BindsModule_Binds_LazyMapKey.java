/*
 * Carries SpaceAnniversaryViewModel's fully qualified name as the string form of the BindsModule
 * binding's lazy class key.
 */
package it.bravetro.app.view.spaceanniversary;

public final class SpaceAnniversaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SpaceAnniversaryViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.spaceanniversary.SpaceAnniversaryViewModel";
}
