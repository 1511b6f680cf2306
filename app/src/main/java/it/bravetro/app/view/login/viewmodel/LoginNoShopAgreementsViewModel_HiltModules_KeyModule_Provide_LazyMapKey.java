/*
 * Keeps LoginNoShopAgreementsViewModel's qualified class name as a string map key, alongside a
 * static field of that type.
 */
package it.bravetro.app.view.login.viewmodel;

public final class LoginNoShopAgreementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginNoShopAgreementsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginNoShopAgreementsViewModel";
}
