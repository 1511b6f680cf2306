/*
 * Holds the view model's qualified class name as a string, with a null field of its type.
 */
package it.bravetro.app.view.test;

public final class TestFeatureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.test.TestFeatureViewModel";

  static TestFeatureViewModel keepFieldType = null;
}
