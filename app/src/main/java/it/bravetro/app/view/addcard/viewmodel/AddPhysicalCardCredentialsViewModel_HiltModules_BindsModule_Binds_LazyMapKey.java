/*
 * Qualified name that keys the AddPhysicalCardCredentialsViewModel binding in the lazy class-keyed
 * ViewModel map; the unused field ties the name to the class.
 */
package it.bravetro.app.view.addcard.viewmodel;

@SuppressWarnings("unchecked")
public final class AddPhysicalCardCredentialsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static AddPhysicalCardCredentialsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardCredentialsViewModel";
}
