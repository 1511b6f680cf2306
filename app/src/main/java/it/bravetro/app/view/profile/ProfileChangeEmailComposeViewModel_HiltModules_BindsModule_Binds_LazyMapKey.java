/*
 * Holds the class-name string used as the lazy map key for the BindsModule entry, with a static
 * field of the view model type.
 */
package it.bravetro.app.view.profile;

public final class ProfileChangeEmailComposeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileChangeEmailComposeViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.profile.ProfileChangeEmailComposeViewModel";
}
