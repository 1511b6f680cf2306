/*
 * Holds the fully qualified PromoticaViewModel class name, which serves as the lazy map key for
 * KeyModule's key-set entry.
 */
package it.bravetro.app.view.promotica.viewmodel;

public final class PromoticaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.promotica.viewmodel.PromoticaViewModel";

  static PromoticaViewModel keepFieldType;
}
