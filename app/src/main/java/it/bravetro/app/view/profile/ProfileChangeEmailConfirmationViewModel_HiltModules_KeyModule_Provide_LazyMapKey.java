/*
 * Holds the class-name string used as the lazy map key for the KeyModule entry, plus a static
 * field of the view model type.
 */
package it.bravetro.app.view.profile;

public final class ProfileChangeEmailConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileChangeEmailConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.profile.ProfileChangeEmailConfirmationViewModel";
}
