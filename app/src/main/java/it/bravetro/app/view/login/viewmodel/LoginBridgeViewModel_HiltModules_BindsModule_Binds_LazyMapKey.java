package it.bravetro.app.view.login.viewmodel;

public final class LoginBridgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The declared type ties this holder to the class named in the key string below.
   */
  static LoginBridgeViewModel keepFieldType;
  // Fully qualified name of the view model used as the lazy map key.
  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginBridgeViewModel";
}
