/*
 * Holds the class-name string used as the lazy map key for the BindsModule entry, and a static
 * field of the view model type.
 */
package it.bravetro.app.view.passwordrecovery.viewmodel;

public final class PasswordRecoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PasswordRecoveryViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.passwordrecovery.viewmodel.PasswordRecoveryViewModel";
}
