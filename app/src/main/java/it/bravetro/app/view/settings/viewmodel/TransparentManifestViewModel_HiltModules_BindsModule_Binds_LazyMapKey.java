/*
 * Carries TransparentManifestViewModel's fully qualified name as the string form of the
 * BindsModule binding's lazy class key.
 */
package it.bravetro.app.view.settings.viewmodel;

public final class TransparentManifestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TransparentManifestViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.settings.viewmodel.TransparentManifestViewModel";
}
