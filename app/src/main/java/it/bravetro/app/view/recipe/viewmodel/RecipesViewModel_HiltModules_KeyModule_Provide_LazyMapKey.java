package it.bravetro.app.view.recipe.viewmodel;

/**
 * Holds a key which is used to bind it to a ViewModel.
 * {@link String} key is composed of a package name together with a class name - value pairs are
 * {@link Class<? extends ViewModel>s}.
 * Keys are used to provide {@link ViewModel}s into a map.
 * @see HiltViewModelMap
 * @see HiltViewModelFactory
 */
public final class RecipesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the binds-side key. Both must match RecipesViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipesViewModel";

  // compile time tracker for association between RecipesViewModel and it.bravetro.app.view.recipe.viewmodel.RecipesViewModel
  @SuppressWarnings("unused")
  static RecipesViewModel keepFieldType;
}
