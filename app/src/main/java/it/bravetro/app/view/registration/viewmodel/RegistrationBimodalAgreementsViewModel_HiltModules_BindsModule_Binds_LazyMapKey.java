/*
 * Keeps the fully qualified RegistrationBimodalAgreementsViewModel name as the BindsModule lazy
 * key string, plus a typed field that keeps the class referenced.
 */
package it.bravetro.app.view.registration.viewmodel;

public final class RegistrationBimodalAgreementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegistrationBimodalAgreementsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationBimodalAgreementsViewModel" ;
}
