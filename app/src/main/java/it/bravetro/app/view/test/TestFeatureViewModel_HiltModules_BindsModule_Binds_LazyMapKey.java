/*
 * Keeps the view model's qualified class name as a string, beside a null field of its type.
 */
package it.bravetro.app.view.test;

public final class TestFeatureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.test.TestFeatureViewModel";

  static TestFeatureViewModel keepFieldType = null;
}
