package it.bravetro.app.view.recipe.viewmodel;

/**
 * Holds the class name used as lazy map key.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecipesCookBookManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Must equal the view model's fully qualified class name, because this string keys the map.
  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipesCookBookManageViewModel";

  static RecipesCookBookManageViewModel keepFieldType;
}
