/*
 * Binds entry's lazy map key, given as a class name, plus a typed field.
 */
package it.bravetro.app.view.splash.viewmodel;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.splash.viewmodel.SplashViewModel";
}
