/*
 * Lazy map key for the key set entry, given as a class name, plus a field of that type.
 */
package it.bravetro.app.view.splash.viewmodel;

public final class OnBoardingTutorialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnBoardingTutorialViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.splash.viewmodel.OnBoardingTutorialViewModel";
}
