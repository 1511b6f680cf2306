/*
 * Carries the class-name string that KeyModule uses as its lazy map key.
 */
package it.bravetro.app.view.notifications.viewmodel;

public final class NotificationC3ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationC3ViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.notifications.viewmodel.NotificationC3ViewModel";
}
