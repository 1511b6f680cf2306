package it.bravetro.app.view.leaflets.viewmodel;

/**
 * Holds the lazy class key of the {@link LeafletTutorialViewModel} binding.
 */
public final class LeafletTutorialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Referencing the type keeps the class under code shrinking, so the name string below still
   * resolves.
   */
  static LeafletTutorialViewModel keepFieldType;

  // The value of this String refers to the fully qualified class name of the ViewModel.
  public static String lazyClassKeyName = "it.bravetro.app.view.leaflets.viewmodel.LeafletTutorialViewModel";
}
