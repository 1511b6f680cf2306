/*
 * Carries the class-name string that KeyModule uses as its lazy map key.
 */
package it.bravetro.app.view.notifications.viewmodel;

public final class NotificationsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsListViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.notifications.viewmodel.NotificationsListViewModel";
}
