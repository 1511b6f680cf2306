/*
 * Keeps the view model's class name as the string map key for the binds entry.
 */
package it.bravetro.app.view.welcomepage;

public final class WelcomePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.welcomepage.WelcomePageViewModel";

  static WelcomePageViewModel keepFieldType;
}
