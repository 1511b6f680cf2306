/*
 * Holds the class-name string used as KeyModule's lazy key for ProfileViewModel.
 */
package it.bravetro.app.view.profile;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Declared with type ProfileViewModel so that the type is referenced from this class.
   */
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.profile.ProfileViewModel";
}
