/*
 * Holds the class name that keys the BindsModule map entry, plus a field of that class type.
 */
package it.bravetro.app.view.common.web.viewmodel;

public final class WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.common.web.viewmodel.WebViewViewModel";

  static WebViewViewModel keepFieldType;
}
