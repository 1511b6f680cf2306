/*
 * Pairs a class-name string key for LoginNoShopAgreementsViewModel with a field that references
 * that type.
 */
package it.bravetro.app.view.login.viewmodel;

public final class LoginNoShopAgreementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginNoShopAgreementsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginNoShopAgreementsViewModel";
}
