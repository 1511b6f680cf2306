package it.bravetro.app.view.login.viewmodel;

public final class LoginFacebookViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The declared type ties this holder to the class named in the key string below.
   */
  static LoginFacebookViewModel keepFieldType;
  // Fully qualified name of the view model used as the lazy map key.
  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginFacebookViewModel";
}
