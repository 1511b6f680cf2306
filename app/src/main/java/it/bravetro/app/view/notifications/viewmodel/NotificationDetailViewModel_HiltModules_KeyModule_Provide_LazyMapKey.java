/*
 * Carries the class-name string that KeyModule uses as its lazy map key.
 */
package it.bravetro.app.view.notifications.viewmodel;

public final class NotificationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.notifications.viewmodel.NotificationDetailViewModel";
}
